/*
 * Collects an output file path and two debugger expressions (trace buffer start and size), then
 * runs a background export job while showing its progress in the dialog. Each edit re-runs
 * validation, which marks the fields with decorations, sets the title-area message and enables or
 * disables the export button. Each edit to either expression also schedules a delayed background
 * evaluation against the current debug session. The evaluation's callback writes the resolved
 * value back into a read-only box on the UI thread. Export progress reaches the UI through a
 * callback that hops to the display thread, resizes the progress bar and closes the dialog only on
 * success.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.ui.trace;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.debug.dsf.ExpressionsHelper;
import com.ralvelor.mcuxpresso.tad.azurertos.handlers.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.handlers.ThreadXTraceExportJob;
import com.ralvelor.mcuxpresso.tad.common.DebugHelper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class ThreadXTraceExportDialog extends TitleAreaDialog {

    /**
     * Shared across all dialog instances and fetched once at class load from the JFace field
     * decoration registry, so they are not disposed by this dialog.
     */
    private static Image IMG_WARNING = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage();
    private static Image IMG_ERROR = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage();

    /**
     * Given in dialog units, not pixels, and converted in getInitialSize.
     */
    private static int WIDTH_HINT = 450;

    /**
     * Source of the last-used buffer start and size expressions that pre-fill the form when the
     * dialog area is built.
     */
    private IPreferenceStore prefStore = Activator.getDefault().getPreferenceStore();

    private Text filePathText;
    private Text startSymOrAddrText;
    private Text startAddrText;
    private Text sizeSymOrAddrText;
    private Text sizeText;
    private Button dumpButton;
    private Button stopButton;
    private ProgressBar progressBar;
    private Composite progressReportingComposite;
    private ControlDecoration errDecoratorPath;
    private ControlDecoration errDecoratorBuffStart;
    private ControlDecoration errDecoratorBuffSize;

    /**
     * Non-null only while an export started by okPressed is in flight. The completion callback,
     * cancelPressed and stopPressed each set it back to null, so a later cancel never touches a
     * finished job.
     */
    private ThreadXTraceExportJob exportJob;

    /**
     * The latest pending evaluation for each expression field is kept so the next keystroke can
     * cancel it before scheduling a replacement.
     */
    private ExpressionEvaluatorJob startSymEvaluator;
    private ExpressionEvaluatorJob sizeSymEvaluator;
    private ExpressionEvaluatedCallback startSymCallback;
    private ExpressionEvaluatedCallback sizeSymCallback;

    /**
     * Carries an evaluated value from a worker thread to a read-only text box, and keeps the box's
     * widget access on the UI thread.
     */
    private static class ExpressionEvaluatedCallback {

        private Text textBox;

        public ExpressionEvaluatedCallback(Text textBox) {
            this.textBox = textBox;
        }

        /**
         * Runs asynchronously on the default display because it is invoked from a Job thread. The
         * box may already be disposed by then if the dialog closed, hence the filter. The combined
         * hex-and-decimal text goes on the parent composite's tooltip, not the text box's.
         */
        public void expressionEvaluated(String hexValue, String mixedValue) {
            Display.getDefault().asyncExec(() -> Optional.ofNullable(textBox)
                                                         .filter(t -> !t.isDisposed())
                                                         .ifPresent(t -> {
                                                             t.setText(hexValue);
                                                             t.getParent().setToolTipText(mixedValue);
                                                        }));
        }
    }

    /**
     * Resolves a single symbol or address expression in the current debug context and always
     * reports a result to its callback, even when evaluation fails.
     */
    private static class ExpressionEvaluatorJob extends Job {

        private String expression;
        private ExpressionEvaluatedCallback callback;

        public ExpressionEvaluatorJob(String expression, ExpressionEvaluatedCallback callback) {
            super(NLS.bind(Messages.ThreadXTraceExport_EvaluatingExpression, expression));
            this.expression = expression;
            this.callback = callback;
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            // Both results start as the not-available message. If evaluation throws DebugException
            // they stay that way and that message is what the callback shows.
            String hexResult = Messages.ThreadXTraceExport_ExpressionValueNA;
            String mixedResult = Messages.ThreadXTraceExport_ExpressionValueNA;

            IDMContext dmCtx = DebugHelper.getCurrentContext();
            DsfSession dsfSession = DebugHelper.getSession(dmCtx);
            // The launch is looked up through the DSF session's model adapter only to obtain the
            // launch configuration that ExpressionsHelper needs.
            ILaunch gdbLaunch = (ILaunch) dsfSession.getModelAdapter(ILaunch.class);

            try {
                ExpressionsHelper exprHelper = new ExpressionsHelper(dmCtx,
                                                                     gdbLaunch.getLaunchConfiguration(),
                                                                     dsfSession);
                long addr = exprHelper.evaluateExpression(expression);
                // For example, an address of 4096 gives "0x00001000". The mixed form then becomes
                // "0x00001000 / 4096". Values wider than 32 bits simply print more hex digits.
                hexResult = String.format("0x%08X", addr);
                mixedResult = hexResult + " / " + addr; //$NON-NLS-1$
            }
            catch (DebugException e) {
            }

            // Called after the try block so the read-only box is refreshed whether or not
            // evaluation succeeded.
            callback.expressionEvaluated(hexResult, mixedResult);

            return Status.OK_STATUS;
        }
    }

    public ThreadXTraceExportDialog(Shell parentShell) {
        super(parentShell);
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(Messages.ThreadXTraceExport_WindowTitle);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // The OK slot is relabelled as the export button. It starts enabled only if the form,
        // already filled from preferences in createDialogArea, passes validation.
        dumpButton = createButton(parent, IDialogConstants.OK_ID, Messages.ThreadXTraceExport_ExportButtonLabel, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        dumpButton.setEnabled(validateForm());
    }

    @Override
    protected Point getInitialSize() {
        // Width is fixed at WIDTH_HINT dialog units converted to pixels, while height is whatever
        // the shell's contents need at that width.
        return getShell().computeSize(convertHorizontalDLUsToPixels(WIDTH_HINT),
                                      SWT.DEFAULT,
                                      true);
    }

    /**
     * Overrides the default OK behaviour so the dialog stays open during the export. The button is
     * disabled and the progress row shown until the job reports completion.
     */
    @Override
    protected void okPressed() {
        dumpButton.setEnabled(false);
        progressReportingComposite.setVisible(true);

        exportJob = new ThreadXTraceExportJob(filePathText.getText(),
                                              startSymOrAddrText.getText(),
                                              sizeSymOrAddrText.getText(),
                                              (status, start, size, done) -> Display.getDefault().asyncExec(() -> {
                                                  if (size != done) {
                                                      if (!progressBar.isDisposed()) {
                                                          // Integer.MAX_VALUE serves as the "not yet sized"
                                                          // marker set at creation and by stopPressed. The
                                                          // first progress report replaces it with the real
                                                          // size, e.g. size 8192 with done 4096 sets the
                                                          // maximum to 8192 and the selection to 4096, showing
                                                          // half.
                                                          if (progressBar.getMaximum() == Integer.MAX_VALUE) {
                                                              progressBar.setMaximum((int)size);
                                                          }
                                                          String exportedMsg = NLS.bind(Messages.ThreadXTraceExport_ReadingMemory, done, size);
                                                          progressBar.setToolTipText(exportedMsg);
                                                          progressBar.setSelection((int)done);
                                                      }
                                                  }
                                                  else {
                                                      // The job is cleared before the disposal check so
                                                      // that a later cancel never targets a finished job,
                                                      // even if the dialog is already gone.
                                                      exportJob = null;
                                                      if (dumpButton.isDisposed()) {
                                                          return;
                                                      }
                                                      // This is an identity comparison with the shared
                                                      // OK_STATUS instance. Any other status object, even
                                                      // one with OK severity, takes the retry branch that
                                                      // re-enables export and hides the progress row.
                                                      if (status == Status.OK_STATUS) {
                                                          ThreadXTraceExportDialog.this.close();
                                                      }
                                                      else {
                                                          dumpButton.setEnabled(true);
                                                          progressReportingComposite.setVisible(false);
                                                      }
                                                  }
                                              })
                                              );
        exportJob.schedule();
    }

    @Override
    protected void cancelPressed() {
        // A running export is cancelled before the dialog closes so it does not keep reporting to
        // disposed widgets.
        if (exportJob != null) {
            exportJob.cancel();
            exportJob = null;
        }
        super.cancelPressed();
    }

    /**
     * Triggered by the stop button in the progress row. It cancels the export but keeps the dialog
     * open, and it puts the progress bar back to its unsized marker so the next export re-learns
     * the maximum.
     */
    protected void stopPressed() {
        if (exportJob != null) {
            exportJob.cancel();
            exportJob = null;
        }

        progressBar.setMaximum(Integer.MAX_VALUE);
        progressBar.setSelection(0);
        progressBar.setToolTipText(""); //$NON-NLS-1$
        dumpButton.setEnabled(true);
        progressReportingComposite.setVisible(false);
    }

    /**
     * Builds a titled, described form section and returns its inner client composite, which
     * callers fill and usually re-lay out with their own column count.
     */
    private static Composite createFormSection(FormToolkit toolkit, Composite body, String text, String description) {
        Section section = toolkit.createSection(body, Section.TITLE_BAR | Section.DESCRIPTION);
        section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        section.setLayout(new GridLayout());
        section.setText(text);
        section.setDescription(description);
        Composite sectionClient = toolkit.createComposite(section);
        sectionClient.setLayout(new GridLayout(1, false));
        sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        section.setClient(sectionClient);
        return sectionClient;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        // The standard title-area dialog composite is wrapped in a form, and the form body becomes
        // the root that all sections and the progress row are added to.
        Composite rootComposite = (Composite)super.createDialogArea(parent);

        Form form = toolkit.createForm(rootComposite);
        form.setLayout(new FillLayout());
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        rootComposite = form.getBody();
        rootComposite.setLayout(new GridLayout(1, true));

        setTitle(Messages.ThreadXTraceExport_DialogAreaTitle);
        setDialogHelpAvailable(false);

        Composite group = createFormSection(toolkit,
                                            rootComposite,
                                            Messages.ThreadXTraceExport_BrowseGroupName,
                                            Messages.ThreadXTraceExport_BrowseGroupNameDescription);
        // This one GridData instance is shared by the section and the path text, so both grab
        // horizontal space.
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
        group.setLayout(new GridLayout(2, false));
        group.setLayoutData(layoutData);

        filePathText = toolkit.createText(group, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
        filePathText.setLayoutData(layoutData);
        // Unlike the expression listeners, this one has no null check on the button. It fires only
        // from user edits or browsing, which happen after the button bar exists.
        filePathText.addModifyListener(e -> {
            filePathText.setToolTipText(filePathText.getText());
            boolean validForm = validateForm();
            dumpButton.setEnabled(validForm);
        });

        Button browseButton = toolkit.createButton(group, Messages.ThreadXTraceExport_BrowseButtonLabel, SWT.PUSH);
        browseButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The save dialog returns null when the user cancels. Only a non-null result from
                // adding the ".trx" extension replaces the path text, which in turn triggers the
                // path listener and revalidation.
                Optional.ofNullable(Utils.addExtensionToFile(chooseFileForExport(parent.getShell()),
                                                             ".trx")) //$NON-NLS-1$
                    .ifPresent(filePath -> filePathText.setText(filePath));
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });
        layoutData = new GridData(SWT.FILL, SWT.FILL, false, true);
        layoutData.horizontalIndent = 10;
        browseButton.setLayoutData(layoutData);

        group = createFormSection(toolkit,
                                  rootComposite,
                                  Messages.ThreadXTraceExport_SymbolsGroupName,
                                  Messages.ThreadXTraceExport_SymbolsGroupNameDescription);
        layoutData = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
        group.setLayout(new GridLayout(3, false));
        group.setLayoutData(layoutData);

        layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
        Label label = toolkit.createLabel(group, Messages.ThreadXTraceExport_BuffStart);
        startSymOrAddrText = toolkit.createText(group, "", SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL); //$NON-NLS-1$
        startSymOrAddrText.setLayoutData(layoutData);
        // Fires once during construction, when the preference value is set below, before
        // createButtonsForButtonBar has created the export button, hence the null check.
        startSymOrAddrText.addModifyListener(e -> {
            startSymOrAddrText.setToolTipText(startSymOrAddrText.getText());

            boolean validForm = validateForm();
            if (dumpButton != null) {
                dumpButton.setEnabled(validForm);
            }

            // Each edit cancels the previous pending evaluation and schedules a new one, so fast
            // typing evaluates only the final text.
            startSymEvaluator = evaluateExpression(startSymEvaluator, startSymOrAddrText.getText(), startSymCallback);
        });
        Composite startAddrTextComposite = toolkit.createComposite(group, SWT.NONE);
        startAddrTextComposite.setLayout(new FillLayout());
        GridData startAddrTextCompositeGridData = new GridData();
        startAddrTextComposite.setLayoutData(startAddrTextCompositeGridData);
        startAddrText = toolkit.createText(startAddrTextComposite, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
        // The read-only box is sized to roughly 13 average characters, enough for a "0x" plus
        // eight-digit hex value. The hint is set after the text is created because its font is
        // needed for measuring.
        startAddrTextCompositeGridData.widthHint = getWidthForText(startAddrText, 13);
        startAddrText.setEnabled(false);

        label = toolkit.createLabel(group, Messages.ThreadXTraceExport_BuffSize);
        GridData layoutDataLabel = new GridData(SWT.FILL, SWT.FILL, false, false);
        label.setLayoutData(layoutDataLabel);
        sizeSymOrAddrText = toolkit.createText(group, "", SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL); //$NON-NLS-1$
        sizeSymOrAddrText.setLayoutData(layoutData);
        sizeSymOrAddrText.addModifyListener(e -> {
            sizeSymOrAddrText.setToolTipText(sizeSymOrAddrText.getText());

            boolean validForm = validateForm();
            if (dumpButton != null) {
                dumpButton.setEnabled(validForm);
            }

            sizeSymEvaluator = evaluateExpression(sizeSymEvaluator, sizeSymOrAddrText.getText(), sizeSymCallback);
        });
        Composite sizeTextComposite = toolkit.createComposite(group, SWT.NONE);
        sizeTextComposite.setLayout(new FillLayout());
        GridData sizeTextCompositeGridData = new GridData();
        sizeTextComposite.setLayoutData(sizeTextCompositeGridData);
        sizeText = toolkit.createText(sizeTextComposite, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
        sizeTextCompositeGridData.widthHint = getWidthForText(sizeText, 13);
        sizeText.setEnabled(false);

        progressReportingComposite = toolkit.createComposite(rootComposite, SWT.NONE);
        progressBar = new ProgressBar(progressReportingComposite, SWT.HORIZONTAL);
        progressBar.setMinimum(0);
        // The maximum starts at the unsized marker that the progress callback checks before
        // applying the real size.
        progressBar.setMaximum(Integer.MAX_VALUE);
        layoutData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        layoutData.horizontalIndent = 1;
        progressBar.setLayoutData(layoutData);
        progressReportingComposite.setLayout(new GridLayout(2, false));
        progressReportingComposite.setLayoutData(layoutData);

        stopButton = toolkit.createButton(progressReportingComposite, "", SWT.PUSH); //$NON-NLS-1$
        stopButton.setImage(Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.azurertos.image.terminate")); //$NON-NLS-1$
        stopButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                stopPressed();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });
        stopButton.setLayoutData(new GridData(SWT.CENTER, SWT.END, false, false));

        // Hidden until an export starts. okPressed shows it, and both stop and a failed export
        // hide it again.
        progressReportingComposite.setVisible(false);

        // The decorations must exist before the preference values are written below, because those
        // writes trigger validation, which hides and shows them.
        errDecoratorPath = new ControlDecoration(filePathText, SWT.RIGHT | SWT.TOP);
        errDecoratorBuffStart = new ControlDecoration(startSymOrAddrText, SWT.RIGHT | SWT.TOP);
        errDecoratorBuffSize = new ControlDecoration(sizeSymOrAddrText, SWT.RIGHT | SWT.TOP);

        // Callbacks are created before the expression fields are filled so that the evaluations
        // scheduled by those writes have a callback to report to.
        startSymCallback = new ExpressionEvaluatedCallback(startAddrText);
        sizeSymCallback = new ExpressionEvaluatedCallback(sizeText);

        // Setting the text fires the modify listeners, which validate the form and start
        // evaluating the stored expressions straight away.
        startSymOrAddrText.setText(prefStore.getString("threadxTraceBufferStart")); //$NON-NLS-1$
        sizeSymOrAddrText.setText(prefStore.getString("threadxTraceBufferSize")); //$NON-NLS-1$

        // Run explicitly as well, so the title-area message reflects the file path even when both
        // stored expressions are empty and the listeners did not fire.
        validateForm();

        return parent;
    }

    private int getWidthForText(Text textBox, int numChars) {
        // The graphics context is created only to read font metrics and is disposed right after.
        // For example, an average width of 7 pixels and 13 characters gives 91.
        GC gc = new GC(textBox);
        gc.setFont(textBox.getFont());
        FontMetrics fontMetrics = gc.getFontMetrics();
        gc.dispose();
        return (int)(fontMetrics.getAverageCharacterWidth() * numChars);
    }

    private String chooseFileForExport(Shell parentShell) {
        // Prompt for save file
        FileDialog saveDialog = new FileDialog(parentShell, SWT.SAVE);
        saveDialog.setText(Messages.ThreadXTraceExport_BrowseDialogTitle);
        saveDialog.setFilterExtensions(new String[] { Messages.ThreadXTraceExport_BrowseDialogFileFilter });
        return saveDialog.open();
    }

    private boolean validateForm() {
        boolean valid = validateFilePath(filePathText.getText());
        // validateSymbols is evaluated before the "&& valid" so it still runs when the path is
        // already invalid, keeping all three field decorations up to date at once.
        valid = validateSymbols(startSymOrAddrText.getText(), sizeSymOrAddrText.getText()) && valid;

        if (valid) {
            setMessage(Messages.ThreadXTraceExport_DialogAreaMessage_SelectedFile);
        }
        else {
            setMessage(Messages.ThreadXTraceExport_DialogAreaMessage_ProvideAllDetails, IMessageProvider.ERROR);
        }

        return valid;
    }

    /**
     * Clears any earlier decoration first, then stops at the first failing check. The order
     * matters: a bare name such as "trace.trx" has no parent and fails as an invalid path before
     * any file system check runs.
     */
    private boolean validateFilePath(String filePathStr) {
        errDecoratorPath.hide();

        if (filePathStr.isEmpty()) {
            decorateControl(errDecoratorPath, IMG_ERROR, Messages.ThreadXTraceExport_DialogAreaMessage_SelectFile);
            return false;
        }

        Path filePath = Paths.get(filePathStr);
        Path parentFolder = filePath.getParent();
        if (parentFolder == null) {
            decorateControl(errDecoratorPath, IMG_ERROR, Messages.ThreadXTraceExport_InvalidPath);
            return false;
        }

        if (!Files.exists(parentFolder)) {
            decorateControl(errDecoratorPath, IMG_ERROR, Messages.ThreadXTraceExport_InvalidParentFolder);
            return false;
        }

        // Checked after the parent exists, so an existing folder typed as the target is reported
        // as a folder rather than as a missing parent.
        if (Files.isDirectory(filePath)) {
            decorateControl(errDecoratorPath, IMG_ERROR, Messages.ThreadXTraceExport_CannotWriteToAFolder);
            return false;
        }

        if (!Files.isWritable(parentFolder)) {
            decorateControl(errDecoratorPath, IMG_ERROR, Messages.ThreadXTraceExport_PathNotWritable);
            return false;
        }

        // An existing file only earns a warning and still counts as valid, so export is allowed to
        // overwrite it.
        if (Files.exists(filePath)) {
            decorateControl(errDecoratorPath, IMG_WARNING, NLS.bind(Messages.ThreadXTraceExport_FileAlreadyExists, filePathStr));
            return true;
        }

        return true;
    }

    private void decorateControl(ControlDecoration decorator, Image image, String message) {
        decorator.setImage(image);
        decorator.setDescriptionText(message);
        decorator.show();
    }

    /**
     * Only checks that each field is non-empty. Whether the expression actually resolves shows up
     * separately, in the read-only boxes filled by the evaluator jobs.
     */
    private boolean validateSymbols(String buffStart, String buffSize) {
        boolean valid = true;

        errDecoratorBuffStart.hide();
        errDecoratorBuffSize.hide();

        if (buffStart.isEmpty()) {
            errDecoratorBuffStart.setImage(IMG_ERROR);
            errDecoratorBuffStart.setDescriptionText(Messages.ThreadXTraceExport_NoAddrOrSymbolSpecified);
            errDecoratorBuffStart.show();
            valid = false;
        }

        if (buffSize.isEmpty()) {
            errDecoratorBuffSize.setImage(IMG_ERROR);
            errDecoratorBuffSize.setDescriptionText(Messages.ThreadXTraceExport_NoAddrOrSymbolSpecified);
            errDecoratorBuffSize.show();
            valid = false;
        }

        return valid;
    }

    /**
     * Any pending job is cancelled and a fresh one is scheduled 200 ms ahead, so a keystroke
     * within that window replaces the earlier request. The new job is returned so the caller can
     * store it for the next edit.
     */
    private ExpressionEvaluatorJob evaluateExpression(ExpressionEvaluatorJob job,
                                                      String expression,
                                                      ExpressionEvaluatedCallback callback) {
        if (job != null) {
            job.cancel();
        }
        job = new ExpressionEvaluatorJob(expression, callback);
        job.schedule(200);
        return job;
    }
}
