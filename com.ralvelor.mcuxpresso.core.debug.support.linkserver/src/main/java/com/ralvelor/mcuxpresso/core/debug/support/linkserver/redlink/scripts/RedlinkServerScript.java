package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts;

import java.util.ArrayList;

public class RedlinkServerScript {

    String builtin;
    String[] params;
    String scriptFile;
    String[] script;
    String name;

    public String getBuiltin() {
        return builtin;
    }

    public String getName() {
        return name;
    }

    public String[] getScript() {
        return script;
    }

    public String[] getParams() {
        return params;
    }

    /**
     * Exactly one source is kept, in priority order: builtin, then file, then inline text. The
     * other two fields stay null, except that a file's lines also become the script. params stays
     * null when the attribute is absent.
     */
    public RedlinkServerScript(RedlinkScriptElement rse) {
        name = rse.getProperty("name");
        String parameters = rse.getProperty("params");
        if (parameters != null) {
            // Split on commas and trimmed, so "a, b " gives ["a", "b"]. An empty attribute gives
            // one empty entry.
            params = parameters.split(",");
            for (int i = 0; i < params.length; i++) {
                params[i] = params[i].trim();
            }
        }
        String builtin = rse.getProperty("builtin");
        if (builtin != null) {
            this.builtin = builtin;
        } else {
            String scriptFile = rse.getProperty("file");
            if (scriptFile == null) {
                ArrayList<String> script = new ArrayList<>();
                String value = rse.getProperty("value");
                if (value != null) {
                    script.add(value);
                }
                // Inline text is the value attribute first, then each child element's characters
                // in document order. A child without characters adds a null entry.
                Object[] kids = rse.getChildren();
                for (Object item : kids) {
                    if (item instanceof RedlinkScriptElement) {
                        RedlinkScriptElement kid = (RedlinkScriptElement) item;
                        value = kid.getProperty("characters");
                        script.add(value);
                    }
                }
                this.script = script.toArray(new String[script.size()]);
            } else {
                this.scriptFile = scriptFile;
                // The file's lines, relative to the LinkServer binaries, are the script.
                try {
                    this.script = java.nio.file.Files.readAllLines(
                            com.crt.utils.general.Utils.getLinkServerBinariesHome().append(scriptFile).toFile().toPath()).toArray(new String[0]);
                } catch (java.io.IOException e) {
                    com.crt.utils.general.Reporter.log(e);
                    this.script = new String[0];
                }
            }
        }
    }

}
