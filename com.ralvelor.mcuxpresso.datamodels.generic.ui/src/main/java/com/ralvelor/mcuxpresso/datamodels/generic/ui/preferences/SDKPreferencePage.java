/*
 * Preference page for SDK installation. It shows a header with an image, two wrapping labels and a
 * link, and it offers a combo that picks the update site from the known p2 artifact repositories.
 * The values are stored in the preference store of the non-UI plugin's Activator. createContents
 * adds the header first and then lets the superclass build the field editors below it.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences;

import com.crt.utils.general.Reporter;
import com.crt.utils.gui.ComboFieldEditor;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import org.eclipse.equinox.internal.p2.core.helpers.ServiceHelper;
import org.eclipse.equinox.internal.p2.ui.ProvUI;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.operations.ProvisioningSession;
import org.eclipse.equinox.p2.repository.IRepository;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepositoryManager;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;

public class SDKPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {
	public SDKPreferencePage() {
		super();
		// The store comes from the non-UI datamodels Activator, not the UI Activator used for the
		// image, so the setting is shared with the core plugin.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		setPreferenceStore(store);
		setDescription(Messages.SDKPreferencePage_0);
	}

	@Override
	protected Control createContents(Composite parent) {
		// The header composite spans both columns of the page, and its image fills the first
		// column across four rows beside the labels and link.
		Composite clocksComposite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout(2, false);
		clocksComposite.setLayout(gridLayout);
		clocksComposite.setLayoutData(gridData);
		// add image
		Label imageLabel = new Label(clocksComposite, SWT.NONE);
		imageLabel.setImage(com.ralvelor.mcuxpresso.datamodels.generic.ui.Activator.getDefault().getImage("img.sdk")); //$NON-NLS-1$
		imageLabel.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 4));

		Label label = new Label(clocksComposite, SWT.WRAP);
		label.setText(Messages.SDKPreferencePage_1);

		label = new Label(clocksComposite, SWT.WRAP );
		label.setText(Messages.SDKPreferencePage_2);
			
		Link link = new Link(clocksComposite, SWT.NONE);
		link.setText(Messages.SDKPreferencePage_3);
		link.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The link opens a fixed web address in the workbench's internal browser. If the
				// browser cannot be created or the address does not parse, the error is only
				// logged.
				try {
					IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport().createBrowser("internal");
			    	browser.openURL(new URL("https://mcuxpresso.ralvelor.com"));
				} catch (PartInitException | MalformedURLException e1) {
					Reporter.log(e1);
				}
			}
		});

		// Calling the superclass last puts the field editors below the header.
		return super.createContents(parent);
	}
	
	@Override
	public void init(IWorkbench workbench) {
	}
	
	@Override
	protected void createFieldEditors() {
		// Reaches the p2 artifact repository manager through a provisioning agent taken from the
		// UI bundle's context, which fills the combo with repositories the platform already knows.
		IProvisioningAgent agent = ServiceHelper.getService(
				com.ralvelor.mcuxpresso.datamodels.generic.ui.Activator.getDefault().getBundle().getBundleContext(), IProvisioningAgent.class);
		
		ProvisioningSession session = new ProvisioningSession(agent);

		IArtifactRepositoryManager artifactsManager = ProvUI.getArtifactRepositoryManager(session);
		URI[] repos = artifactsManager.getKnownRepositories(2);
		
		// Each row is a label and value pair. For a repository named "Site" at URI U, the label is
		// "Site - U" and the value is U. If the name is empty, the nickname is used instead; if
		// that is also empty, the label is just U.
		final String[][] entries = new String[repos.length][2];
		int i = 0;
		for (URI repo: repos) {
			String n = artifactsManager.getRepositoryProperty(repo, IRepository.PROP_NAME);
			if (n == null || n.isEmpty())
				n = artifactsManager.getRepositoryProperty(repo, IRepository.PROP_NICKNAME);
			entries[i][0] = n == null || n.isEmpty() ? repo.toString() : n + " - " + repo.toString();
			entries[i][1] = repo.toString();
			i++;
		}
		// The chosen URI is stored under the key sdk.install.update.site.
		addField(new ComboFieldEditor("sdk.install.update.site", IPreferenceConstants.L_SDK_UPDATESITE, entries, getFieldEditorParent()));
	}
}
