package com.ralvelor.mcuxpresso.swo.core.preferences;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvFormatString;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/**
 * Per-project SWV settings kept as an XML memento in javaswv.xml under the project scope location.
 * After construction settingRoot is never null. Each write method saves the whole file at once.
 */
public class SwvProjectPreferences {

    /** Filename for the java SWV settings file */
    public static final String PREF_FILENAME = "javaswv.xml"; //$NON-NLS-1$
    /** The value used for the root node of an XML doc */
    private static final String PREF_ROOT_NODE = "JavaSwv"; //$NON-NLS-1$

    private final IProject project;
    /**
     * Either the parsed file or, if it is missing or unreadable, a fresh JavaSwv root.
     */
    private XMLMemento settingRoot;

    /**
     * 0 means "not set". A stored "0" reads back the same, so callers can't tell the two apart.
     */
    private static final Long NO_CLOCK_FOUND = 0l;

    private static final String DATA_WATCH_TAG = "dataWatch"; //$NON-NLS-1$
    private static final String CONFIG_TAG = "config"; //$NON-NLS-1$
    private static final String CORE_CLOCK_SPEED = "clockSpeed"; //$NON-NLS-1$
    private static final String SWO_CLOCK_SPEED = "swoClockSpeed"; //$NON-NLS-1$

    private static final String ITM_ENABLED = "ITM_Enabled"; //$NON-NLS-1$
    private static final String ITM_PRIVILEGE = "ITM_Privilege"; //$NON-NLS-1$

    private static final String EXPRESSION = "expression"; //$NON-NLS-1$
    private static final String FORMAT = "format"; //$NON-NLS-1$
    private static final String ACCESS_TYPE = "accessType"; //$NON-NLS-1$
    private static final String TRACE_TYPE = "traceType"; //$NON-NLS-1$

    /**
     * Constructor
     * 
     * @param proj the project that relates to these SWV Preferences.
     */
    public SwvProjectPreferences(final IProject proj) {
        project = proj;

        // Order matters: a null from loadSettings is replaced by an empty root on the next line,
        // which the write methods rely on.
        settingRoot = loadSettings();
        initialCreationOfMemento();
    }

    /**
     * @return the project's Preferences file as loaded by the system.
     */
    private XMLMemento loadSettings() {
        // The scope context we will use to hold settings
        IScopeContext proj = new ProjectScope(project);

        final File prefsFile = proj.getLocation().append(PREF_FILENAME).toFile();

        // No file yet; nothing is created on disk until the first save.
        if (!prefsFile.exists()) {
            return null;
        }

        XMLMemento pref = null;

        FileReader reader = null;
        try {
            reader = new FileReader(prefsFile, StandardCharsets.UTF_8);
            pref = XMLMemento.createReadRoot(reader);
        } catch (final FileNotFoundException e) {
        } catch (final Exception e) {
            // Malformed XML lands here too. The empty root that follows overwrites the file on the
            // next save.
            Reporter.reportException(getClass().getSimpleName(), e);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (final IOException e) {
                Reporter.reportException(getClass().getSimpleName(), e);
            }
        }

        return pref;
    }

    /**
     * when creating a new file we have to have an initial root create some
     * structure as well
     */
    private void initialCreationOfMemento() {
        // if we have a root, we don not need initial structure
        if (settingRoot != null) {
            return;
        }

        // create file
        settingRoot = XMLMemento.createWriteRoot(PREF_ROOT_NODE);
    }

    /**
     * save our preferences as a project setting in the workspace. Take the
     * internal copy, and save it to disk.
     */
    public void saveSettings() {
        if (settingRoot == null) {
            return;
        }

        // The scope context we will use to hold settings
        final IScopeContext proj = new ProjectScope(project);

        final File prefsFile = proj.getLocation().append(PREF_FILENAME).toFile();

        FileWriter writer = null;
        try {
            // The project settings folder may not exist yet in a new project.
            if ((prefsFile.getParentFile() != null) && !prefsFile.getParentFile().exists()) {
                final boolean success = prefsFile.getParentFile().mkdirs();
                if (!success) {
                    throw new IOException(Messages.getString("SwvProjectPreferences.1") //$NON-NLS-1$
                            + prefsFile.getParentFile().toString());
                }
            }
            if (!prefsFile.exists()) {
                final boolean success = prefsFile.createNewFile();
                if (!success) {
                    throw new IOException(Messages.getString("SwvProjectPreferences.2") //$NON-NLS-1$
                            + prefsFile.toString());
                }
            }
            // FileWriter truncates, so the whole tree is rewritten each time rather than merged
            // with what is on disk.
            writer = new FileWriter(prefsFile, StandardCharsets.UTF_8);

            settingRoot.save(writer);
        } catch (final IOException e) {
            Reporter.reportException(getClass().getSimpleName(), e);
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (final IOException e) {
                Reporter.reportException(getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * @return the settingRoot
     */
    public XMLMemento getSettingRoot() {
        // The live root, not a copy; changes made through it reach disk only on the next
        // saveSettings.
        return settingRoot;
    }

    /**
     * @return the coreClock found in the XML file rooted at our root. If no
     * clock was found, return 0
     */
    public long readCoreClock() {

        if (settingRoot == null) {
            return NO_CLOCK_FOUND;
        }

        // All clock and ITM values live as attributes of the single config child.
        final IMemento itemRoot = settingRoot.getChild(CONFIG_TAG);

        if (itemRoot == null) {
            return NO_CLOCK_FOUND;
        }

        final String clock = itemRoot.getString(CORE_CLOCK_SPEED);
        if ((clock == null) || clock.isEmpty()) {
            return NO_CLOCK_FOUND;
        }

        try {
            // Any long is accepted, including negative values. A non-numeric value is reported and
            // falls back to 0.
            return Long.parseLong(clock);
        } catch (final NumberFormatException e) {
            Reporter.reportException(getClass().getSimpleName(), e);
        }

        return NO_CLOCK_FOUND;
    }

    /**
     * @return the SWOClock found in the XML file rooted at our root. If no
     * clock was found or no file was found, return 0l.
     */
    public long readSWOClock() {

        if (settingRoot == null) {
            return NO_CLOCK_FOUND;
        }

        final IMemento itemRoot = settingRoot.getChild(CONFIG_TAG);

        if (itemRoot == null) {
            return NO_CLOCK_FOUND;
        }

        final String clock = itemRoot.getString(SWO_CLOCK_SPEED);
        if ((clock == null) || clock.isEmpty()) {
            return NO_CLOCK_FOUND;
        }

        try {
            return Long.parseLong(clock);
        } catch (final NumberFormatException e) {
            Reporter.reportException(getClass().getSimpleName(), e);
        }

        return NO_CLOCK_FOUND;
    }

    /**
     * @return the value that enables ITM ports. Defaulted to 1 if one is not present.
     */
    public long readITMEnable() {

        // Missing root, config node, attribute or an unparsable value all give 1.
        if (settingRoot == null) {
            return 1L;
        }

        final IMemento itemRoot = settingRoot.getChild(CONFIG_TAG);

        if (itemRoot == null) {
            return 1L;
        }

        final String value = itemRoot.getString(ITM_ENABLED);
        if ((value == null) || value.isEmpty()) {
            return 1L;
        }

        try {
            return Long.parseLong(value);
        } catch (final NumberFormatException e) {
            Reporter.reportException(getClass().getSimpleName(), e);
        }

        return 1L;
    }

    /**
     * @return the ITM privilege value. Defaulted to 8 if one is not present.
     */
    public long readITMPrivilege() {

        // Missing root, config node, attribute or an unparsable value all give 8.
        if (settingRoot == null) {
            return 8L;
        }

        final IMemento itemRoot = settingRoot.getChild(CONFIG_TAG);

        if (itemRoot == null) {
            return 8L;
        }

        final String value = itemRoot.getString(ITM_PRIVILEGE);
        if ((value == null) || value.isEmpty()) {
            return 8L;
        }

        try {
            return Long.parseLong(value);
        } catch (final NumberFormatException e) {
            Reporter.reportException(getClass().getSimpleName(), e);
        }

        return 8L;
    }

    /**
     * saves the itm enabled and privileges in the configuration of the project
     * settings file.
     * 
     * @param itmEnable the value for itm enable to write to the javaswv.xml file
     *            settings
     * @param itmPrivilege the value for itm privileges to write to the javaswv.xml
     *            file settings
     */
    public void writeITMConfig(final long itmEnable, final long itmPrivilege) {
        // The config child is created lazily. Both values go in before a single save.
        IMemento iMem = settingRoot.getChild(CONFIG_TAG);

        if (iMem == null) {
            iMem = settingRoot.createChild(CONFIG_TAG);
        }

        iMem.putString(ITM_ENABLED, Long.toString(itmEnable));
        iMem.putString(ITM_PRIVILEGE, Long.toString(itmPrivilege));

        saveSettings();
    }

    /**
     * Saves the coreClock passed in into the configuration of the project
     * settings file.
     *
     * @param value the new core Clock to write to the javaswv.xml file settings.
     */
    public void writeCoreClock(final long value) {
        // Only clockSpeed changes; other config attributes are kept.
        IMemento iMem = settingRoot.getChild(CONFIG_TAG);

        if (iMem == null) {
            iMem = settingRoot.createChild(CONFIG_TAG);
        }

        iMem.putString(CORE_CLOCK_SPEED, Long.toString(value));

        saveSettings();
    }

    /**
     * Saves the SWOClock passed in into the configuration of the project settings
     * file.
     *
     * @param value the new SWO core Clock to write to the javaswv.xml file
     *            settings.
     */
    public void writeSWOClock(final long value) {
        // Only swoClockSpeed changes; other config attributes are kept.
        IMemento iMem = settingRoot.getChild(CONFIG_TAG);

        if (iMem == null) {
            iMem = settingRoot.createChild(CONFIG_TAG);
        }

        iMem.putString(SWO_CLOCK_SPEED, Long.toString(value));

        saveSettings();
    }

    /**
     * look for stored expressions to watch and add them to the expressions list.
     *
     * @param expressions as passed in and updated by the saved list
     * @param model the swv model that we are loading expressions for
     */
    public void loadItems(final List<SwvExpressionItem> expressions, final ISwoTraceModel model) {

        // Appends to the caller's list without clearing it, so calling twice duplicates entries.
        // Blank or unreadable entries are skipped.
        final IMemento iMem = settingRoot.getChild(DATA_WATCH_TAG);

        if (iMem != null) {
            for (final IMemento item : iMem.getChildren(EXPRESSION)) {
                final SwvExpressionItem expression = readExpression(item, model);
                if (expression != null) {
                    expressions.add(expression);
                }
            }
        }
    }

    /**
     * Saves the expression list.
     *
     * @param expressions the list of user defined expressions to store in the
     *            setting file
     */
    public void saveItems(final List<SwvExpressionItem> expressions) {
        // Old entries are blanked rather than removed, and getAvailableSlot reuses them in
        // document order. Example: with 3 saved and 1 now saved, the first slot is refilled and
        // two blank slots stay in the file, which readExpression skips.
        IMemento iMem = settingRoot.getChild(DATA_WATCH_TAG);

        if (iMem != null) {
            // null out the previous entries
            for (final IMemento item : iMem.getChildren(EXPRESSION)) {
                item.putString(EXPRESSION, ""); //$NON-NLS-1$
                item.putString(ACCESS_TYPE, ""); //$NON-NLS-1$
                item.putString(FORMAT, ""); //$NON-NLS-1$
                item.putString(TRACE_TYPE, ""); //$NON-NLS-1$
            }
        } else {
            iMem = settingRoot.createChild(DATA_WATCH_TAG);
        }

        for (final SwvExpressionItem expression : expressions) {
            iMem.putMemento(writeExpression(iMem, expression));
        }

        saveSettings();
    }

    /**
     * write a single expression out as a memento
     *
     * @param parent the parent of this expression node
     * @param expression an expression to write out to the settings file to the
     *            given parent
     *
     * @return the memento for the new child created to store the expression passed
     *         in
     */
    private IMemento writeExpression(final IMemento parent, final SwvExpressionItem expression) {
        // Reuses a blanked entry before adding a new child, so repeated saves don't keep growing
        // the file.
        final IMemento iMem = getAvailableSlot(parent);

        iMem.putString(EXPRESSION, expression.getExpression());

        final SwvExpressionItem.AccessTypes access = expression.getAccessType();

        // Stored by enum name; readExpression turns it back with valueOf, so renaming an enum
        // constant makes old files fail to load that entry.
        iMem.putString(ACCESS_TYPE, access.name());

        final SwvExpressionItem.TraceTypes traceType = expression.getTraceType();

        iMem.putString(TRACE_TYPE, traceType.name());

        final SwvFormatString format = expression.getFormatString();
        iMem.putString(FORMAT, format.getFormatString());

        return iMem;
    }

    /**
     * Locates a node where we can store a new expression
     *
     * @param parent we are looking at the children of this node
     *
     * @return a new available node. If no empty node exists then a new one is
     *         created.
     */
    private IMemento getAvailableSlot(final IMemento parent) {
        for (final IMemento item : parent.getChildren(EXPRESSION)) {

            final String exp = item.getString(EXPRESSION);
            // Empty means blanked by saveItems and free to reuse.
            if (exp.isEmpty()) {
                return item;
            }
        }

        return parent.createChild(EXPRESSION);
    }

    /**
     * @param item the info or null if not present
     * @param swvModel the model that holds the expressions
     * @return a created Expression or null if not present
     */
    private SwvExpressionItem readExpression(final IMemento item, final ISwoTraceModel swvModel) {

        if (item != null) {
            final String exp = item.getString(EXPRESSION);

            try {
                // Slots blanked by saveItems come back as "" and are skipped here.
                if ((exp != null) && !exp.isEmpty()) {
                    String formatString = item.getString(FORMAT);

                    final SwvExpressionItem expression = new SwvExpressionItem(exp, SwvFormatString.formatStringFactory(formatString),
                            swvModel);

                    String access = item.getString(ACCESS_TYPE);
                    // Absent attribute keeps whatever access type the constructor set.
                    if (access != null) {
                        // valueOf throws on an unknown name; the catch below then drops the whole
                        // entry.
                        expression.setAccessType(SwvExpressionItem.AccessTypes.valueOf(access));
                    }

                    String type = item.getString(TRACE_TYPE);
                    if (type != null) {
                        expression.setTraceType(SwvExpressionItem.TraceTypes.valueOf(type));
                    }

                    return expression;
                }
            } catch (Exception e) {
                // Any failure building the item is logged, and the item is skipped by returning
                // null.
                Reporter.log(e);
            }
        }

        return null;
    }
}
