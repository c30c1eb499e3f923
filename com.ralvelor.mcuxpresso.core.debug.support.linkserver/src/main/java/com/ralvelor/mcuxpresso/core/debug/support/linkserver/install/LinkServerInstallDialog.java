/*
 * Modal title-area dialog offering to install either the latest LinkServer or, when
 * restoreFactoryDefault is set, the factory default one. That flag chooses, everywhere it is read,
 * which LinkServerStatus entry supplies the version, release notes and OK label. The release notes
 * appear read-only inside a titled form section. Pressing OK disables the button, calls
 * LinkServerInstallUtils.installLinkServer and only then closes. show() passes construction and
 * opening to LinkServerInstallUtils.safeAsyncExec instead of opening inline.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.install;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * LinkServer installation modal dialog
 *
 */
public class LinkServerInstallDialog extends TitleAreaDialog {

	/**
	 * Both hints are in dialog units; getInitialSize converts them to pixels using the dialog
	 * font.
	 */
	private static int WIDTH_HINT = 450;
	private static int HEIGHT_HINT = 200;
	private Button installButton;
	private final LinkServerStatus installStatus;
	private final boolean restoreFactoryDefault;

	public LinkServerInstallDialog(LinkServerStatus installStatus, boolean restoreFactoryDefault) {
		// Display.getCurrent() returns null off the UI thread, so construction must happen on that
		// thread.
		super(Display.getCurrent().getActiveShell());
		this.installStatus = installStatus;
		this.restoreFactoryDefault = restoreFactoryDefault;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.LinkServerInstall_3);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Kept as a field so okPressed can disable it; it is the default button, so Enter triggers
		// it.
		installButton = createButton(parent, IDialogConstants.OK_ID,
				restoreFactoryDefault ? Messages.LinkServerInstall_24 : Messages.LinkServerInstall_5, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// The size is computed from the converted hints, so the actual pixel size depends on the
		// font metrics.
		return getShell().computeSize(convertHorizontalDLUsToPixels(WIDTH_HINT),
				convertVerticalDLUsToPixels(HEIGHT_HINT), true);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		// The form is placed inside the area created by the title-area dialog, and its body
		// becomes the parent for the section.
		Composite rootComposite = (Composite) super.createDialogArea(parent);

		Form form = toolkit.createForm(rootComposite);
		form.setLayout(new FillLayout());
		form.setLayoutData(new GridData(4, 4, true, true));
		rootComposite = form.getBody();
		rootComposite.setLayout(new GridLayout(1, true));

		// The section title binds the chosen version into its message; the section returns its
		// client composite for content.
		Composite group = createFormSection(toolkit, rootComposite,
				NLS.bind(Messages.LinkServerInstall_8,
						restoreFactoryDefault
								? installStatus.factoryDefaultLinkServer.version().toString()
								: installStatus.latestLinkServer.version().toString()),
				Messages.LinkServerInstall_9);

		GridData layoutData = new GridData(4, 4, true, false);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(layoutData);

		// Editing is turned off below, leaving the notes readable and scrollable but not
		// changeable.
		Text releaseNotes = toolkit.createText(group, "", SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP); //$NON-NLS-1$
		releaseNotes.setEditable(false);

		layoutData = new GridData(4, 4, true, true);
		releaseNotes.setLayoutData(layoutData);
		releaseNotes.setText(restoreFactoryDefault ? installStatus.factoryDefaultLinkServer.releaseNotes()
				: installStatus.latestLinkServer.releaseNotes());

		setTitleImage(Activator.getDefault().getImage("img.linkserver.install.dialog")); //$NON-NLS-1$
		setTitle(NLS.bind(Messages.LinkServerInstall_35,
				restoreFactoryDefault ? installStatus.factoryDefaultLinkServer.version().toString()
						: installStatus.latestLinkServer.version().toString()));
		setHelpAvailable(false);
		// Restore mode shows its own message. Otherwise a valid, updatable custom install picks
		// one message and every other case another; both bind the default install's version.
		setMessage(restoreFactoryDefault ? Messages.LinkServerInstall_29 : (installStatus.isCustomValid()
				&& installStatus.canUpdateCustom()
						? NLS.bind(Messages.LinkServerInstall_27,
								installStatus.defaultLinkServer.version().toString())
						: NLS.bind(Messages.LinkServerInstall_4,
								installStatus.defaultLinkServer.version().toString())));
		return parent;
	}

	@Override
	protected void okPressed() {

		if (installButton != null) {
			// Disabling before the install call blocks a second press while it runs. The null
			// check covers a button bar that was never created.
			installButton.setEnabled(false);
		}
		// Runs before super.okPressed, so the dialog closes only after this call returns.
		LinkServerInstallUtils.installLinkServer(installStatus, restoreFactoryDefault);

		super.okPressed();
	}

	/**
	 * Creates an expanded section with title bar and description, and returns its client composite
	 * so callers add widgets there.
	 */
	private static Composite createFormSection(FormToolkit toolkit, Composite body, String text,
			String description) {
		Section section = toolkit.createSection(body,
				Section.TITLE_BAR | Section.DESCRIPTION | Section.EXPANDED);
		section.setLayoutData(new GridData(4, 4, true, true));
		section.setLayout(new GridLayout());
		section.setText(text);
		section.setDescription(description);
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(1, false));
		sectionClient.setLayoutData(new GridData(4, 4, true, true));
		section.setClient(sectionClient);
		return sectionClient;
	}

	public static void show(LinkServerStatus installStatus, boolean restoreFactoryDefault) {
		LinkServerInstallUtils.safeAsyncExec(() -> {
			new LinkServerInstallDialog(installStatus, restoreFactoryDefault).open();
		});
	}

}
