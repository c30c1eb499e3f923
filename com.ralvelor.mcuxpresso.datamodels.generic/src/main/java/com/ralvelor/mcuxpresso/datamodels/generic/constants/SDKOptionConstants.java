/*
 * Holds identifier strings for build-tool options, mostly in C and C++ pairs, plus the display
 * names of the two linker tools. The private constructor keeps the class from being instantiated.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.constants;

public final class SDKOptionConstants {
    
    /**
     * Each C key is followed by its C++ counterpart, and code that sets an option for both
     * languages needs both keys. The C++ key is not always the C key with "cpp" swapped in: the
     * define key ends in "def.symbols" for C but "def" for C++, and the misc key ends in
     * "misc.other" versus "other.other".
     */
    public static final String OPTION_GNU_C_LIB = "gnu.c.link.option.libs";      //$NON-NLS-1$
    public static final String OPTION_GNU_CPP_LIB = "gnu.cpp.link.option.libs";     //$NON-NLS-1$
    public static final String OPTION_GNU_C_LIBPATH = "gnu.c.link.option.paths";     //$NON-NLS-1$
    public static final String OPTION_GNU_CPP_LIBPATH = "gnu.cpp.link.option.paths";      //$NON-NLS-1$
    public static final String OPTION_GNU_C_LINK_OTHER = "gnu.c.link.option.other";      //$NON-NLS-1$
    public static final String OPTION_GNU_CPP_LINK_OTHER = "gnu.cpp.link.option.other";      //$NON-NLS-1$
    public static final String OPTION_GNU_C_USEROBJ = "gnu.c.link.option.userobjs";      //$NON-NLS-1$
    public static final String OPTION_GNU_CPP_USEROBJ = "gnu.cpp.link.option.userobjs";     //$NON-NLS-1$
    /**
     * The com.crt.advproject keys cover linker management, the script name and the script
     * directory, again once per language.
     */
    public static final String OPTION_C_LINK_MNG = "com.crt.advproject.link.manage";     //$NON-NLS-1$
    public static final String OPTION_CPP_LINK_MNG = "com.crt.advproject.link.cpp.manage";     //$NON-NLS-1$
    public static final String OPTION_C_LINK_SCRIPT = "com.crt.advproject.link.script";     //$NON-NLS-1$
    public static final String OPTION_CPP_LINK_SCRIPT = "com.crt.advproject.link.cpp.script";     //$NON-NLS-1$
    public static final String OPTION_C_LINK_SCRIPT_DIR = "com.crt.advproject.link.scriptdir"; //$NON-NLS-1$
    public static final String OPTION_CPP_LINK_SCRIPT_DIR = "com.crt.advproject.link.cpp.scriptdir"; //$NON-NLS-1$
    public static final String OPTION_DEFINE_C = "gnu.c.compiler.option.preprocessor.def.symbols";   //$NON-NLS-1$
    public static final String OPTION_DEFINE_CPP = "gnu.cpp.compiler.option.preprocessor.def";  //$NON-NLS-1$
    public static final String OPTION_MISC_C = "gnu.c.compiler.option.misc.other";   //$NON-NLS-1$
    public static final String OPTION_MISC_CPP = "gnu.cpp.compiler.option.other.other";  //$NON-NLS-1$
    /**
     * Unlike the keys above, these two carry no NON-NLS marker.
     */
    public static final String OPTION_SECURE_LINK_C = "com.crt.advproject.link.securestate";
    public static final String OPTION_SECURE_LINK_CPP = "com.crt.advproject.link.cpp.securestate";
    /**
     * Tool names are matched as plain display text, not as option identifiers.
     */
    public static final String TOOL_MCU_C_LINKER = "MCU Linker";
    public static final String TOOL_MCU_CPP_LINKER = "MCU C++ Linker";
    
    private SDKOptionConstants() {
        // not used
    }
}
