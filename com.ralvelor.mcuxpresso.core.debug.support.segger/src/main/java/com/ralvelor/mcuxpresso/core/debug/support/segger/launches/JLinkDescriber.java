package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescriber;
import org.eclipse.core.runtime.content.IContentDescription;

/**
 * Recognizes a file as a J-Link launch configuration when any line names the J-Link launch config
 * handler class.
 */
public class JLinkDescriber implements IContentDescriber {

    /**
     * <p>Determines if the contents of the input stream provide information about the
     * content type of the associated file.  If this describer is able
     * to recognize the content, it should return <code>VALID</code> or
     * <code>INVALID</code>, depending on whether the content is with not. Otherwise
     * <code>INDETERMINATE</code> should be returned.
     * Throws an IOException if there is a problem reading the contents.
     * </p>
     * <p>
     * A {@link ByteArrayInputStream} is <em>mark</em>able: it supports the {@link ByteArrayInputStream#mark(int)}
     * and {@link ByteArrayInputStream#reset()} methods.
     * </p>
     */
    @Override
    public int describe(InputStream contents, IContentDescription description) throws IOException 
    {      
        Scanner in = new Scanner(contents);
        String line = null;

        // Stops at the first matching line. An empty stream, or one with no match, gives INVALID
        // and never INDETERMINATE.
        while (in.hasNext() && (line = in.nextLine()) != null) 
        {
            if (line.contains("com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler")) 
            {
                in.close();
                return IContentDescriber.VALID;
            }      
        }

        in.close();
        return INVALID;
    }

    /**
     * @see org.eclipse.core.runtime.content.IContentDescriber#getSupportedOptions()
     */
    @Override
    public QualifiedName[] getSupportedOptions() {
        // No describer options are supported, so nothing is added to the description.
        return null;
    }
}
