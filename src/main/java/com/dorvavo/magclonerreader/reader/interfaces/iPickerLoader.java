package com.dorvavo.magclonerreader.reader.interfaces;

/**
 * A picker view that loads or plays content: started when its page shows, paused when it leaves.
 */
public interface iPickerLoader {

    void startPicker();

    void pausePicker();
}
