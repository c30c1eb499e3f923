package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts;

import com.crt.utils.xmlparser.XMLParser;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import java.io.File;

import org.eclipse.core.runtime.IPath;

public class RedlinkScriptElementManager extends XMLParser {

    /**
     * Resolves the file, falling back to the plugin data area by its last path segment. A file
     * missing from both places gives an empty array, never null.
     */
    public Object[] parse(IPath xmlFile) {
        Object[] root = null;

        File cff = xmlFile.toFile();
        // If we can't get path straight in the first place then treat as plugin data file
        // Just strips out path and looks for file in plugin data area
        if( !cff.exists() ) {
            cff = Activator.getDefault().getPluginDataFile(xmlFile.lastSegment());
        }
        if( cff.exists()) {
            RedlinkScriptElementFactory factory = new RedlinkScriptElementFactory();
            root = parseXML(cff, factory);
        }
        else {
            root = new Object[0];
        }
        return root;
    }

}
