package com.dorvavo.magclonerreader.textReaderUi;

/**
 * Setting choices made in ReaderSettingsDialog, passed to the host text reader.
 */
public interface OnSettingSelected {

    void onSettingSelected(int itemId);

    void onAllSettingsChange(int theme, String textSize);
}
