/*
 * Contract for wizard pages that expose their properties, refresh from per-item boolean states,
 * and reset.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;

import java.util.Map;

public interface ISDKPropertiesPage {

    Map<String, Object> getProps();
    void refreshContent(Map<IdentifiableType, Boolean> states);
    void resetPage();
}
