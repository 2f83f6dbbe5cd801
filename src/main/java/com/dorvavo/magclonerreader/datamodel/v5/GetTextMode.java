package com.dorvavo.magclonerreader.datamodel.v5;

import java.util.ArrayList;

/**
 * Text mode of an issue. This answer carries no envelope: {"payload": {"articles": [...]}}.
 */
public class GetTextMode {

    public Payload payload;

    public static class Payload {

        public ArrayList<Article> articles;
    }
}
