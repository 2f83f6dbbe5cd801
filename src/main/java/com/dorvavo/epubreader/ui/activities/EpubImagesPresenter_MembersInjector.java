/*
 * Sets EpubImagesPresenter's single injected field, mXmlParser, from a provider kept since
 * construction. injectMembers rejects a null target; injectMXmlParser does the same write from a
 * provider passed per call, with no null check. The field must be set before setData, which parses
 * the article through it.
 */
package com.dorvavo.epubreader.ui.activities;

import com.dorvavo.epubreader.tools.XmlParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpubImagesPresenter_MembersInjector implements MembersInjector<EpubImagesPresenter> {
  private final Provider<XmlParser> mXmlParserProvider;

  public EpubImagesPresenter_MembersInjector(Provider<XmlParser> mXmlParserProvider) {  
    assert mXmlParserProvider != null;
    this.mXmlParserProvider = mXmlParserProvider;
  }

  public static MembersInjector<EpubImagesPresenter> create(Provider<XmlParser> mXmlParserProvider) {  
      return new EpubImagesPresenter_MembersInjector(mXmlParserProvider);
  }

  @Override
  public void injectMembers(EpubImagesPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mXmlParser = mXmlParserProvider.get();
  }

  public static void injectMXmlParser(EpubImagesPresenter instance, Provider<XmlParser> mXmlParserProvider) {
    instance.mXmlParser = mXmlParserProvider.get();
  }
}
