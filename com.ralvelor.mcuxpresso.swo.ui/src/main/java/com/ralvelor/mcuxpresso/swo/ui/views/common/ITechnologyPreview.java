package com.ralvelor.mcuxpresso.swo.ui.views.common;

/**
 *
 * Basic strings for technology preview descriptions in SWO views.
 */
public interface ITechnologyPreview
{
    /**
     * Fixed English strings; NON-NLS keeps them out of externalization.
     */
    public static final String TP_TITLE = "SWO Technology Preview"; //$NON-NLS-1$
    public static final String TP_MESSAGE = "This view is part of preview of the SWO trace functionality. \n\n" //$NON-NLS-1$
            + "It provides an early look at some significant new features that are not quite complete but may be useful. \n\n" //$NON-NLS-1$
            + "Specifically there may be some bugs and usability issues, but the feature is basically functional."; //$NON-NLS-1$
    // visible warning string
    public static final String TP_WARNING = "Note: this functionality is a <a>Technology Preview</a>"; //$NON-NLS-1$
}
