/*
 * Turns a raw, unscaled value into its display text.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

public interface IStringable
{
    String getStringValue(Object unscaledValue);
}
