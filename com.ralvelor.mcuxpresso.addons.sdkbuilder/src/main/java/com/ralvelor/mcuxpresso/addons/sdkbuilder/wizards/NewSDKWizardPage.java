/*
 * Collects the inputs for a new SDK project: project name, an SDK to clone, SDK name, brief and
 * version. Each field's ModifyListener copies its text into the properties map shared with
 * NewSDKWizard and then calls dialogChanged. dialogChanged runs ordered checks and sets the first
 * failing message, or none. The page is complete only when none fail, which enables Finish. The
 * clone combo lists active manifest ids from four provider types. Picking one copies that
 * manifest's version into the version field.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.wizards;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.Version;

public class NewSDKWizardPage extends WizardPage implements ISDKProjectWizard {

	private Map<String, Object> properties;
	private Text containerText;
	private Combo combo;
	private Text nameText;
	private Text briefText;
	private Text sdkVersionText;
	/**
	 * The default name "SDK_2.x_NAME" passes the name pattern checked in dialogChanged.
	 */
	private static final String WIZARD_SDK_NAME = "SDK_2.x_NAME";

	/**
	 * Constructor for NewSDKWizardPage.
	 * 
	 * @param properties
	 */
	public NewSDKWizardPage(Map<String, Object> properties) {
		super("wizardPage");
		setTitle(Messages.NewSDKWizardPage_1);
		setDescription(Messages.NewSDKWizardPage_2);
		this.properties = properties;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// Two columns hold one label and its field per row; the settings set after setLayout take
		// effect at layout time.
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		layout.verticalSpacing = 9;
		Label label = new Label(container, SWT.NULL);
		label.setText(Messages.NewSDKWizardPage_3);

		containerText = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		containerText.setLayoutData(gd);
		containerText.setToolTipText(Messages.NewSDKWizardPage_4);
		containerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Read by NewSDKWizard as the project name, both in doFinish and for the refresh
				// message.
				properties.put("property.project.name", containerText.getText());
				dialogChanged();
			}
		});

		label = new Label(container, SWT.NULL);
		label.setText(Messages.NewSDKWizardPage_5);

		combo = new Combo(container, SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		combo.setLayoutData(gd);
		combo.setToolTipText(Messages.NewSDKWizardPage_6);
		// Filled once when the control is created; index 0 is the empty entry.
		combo.setItems(getAvailableSDKs());

		combo.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				String id = combo.getText();
				properties.put("property.project.sdk.clone", id);
				// Setting the version text fires that field's own listener, which stores the new
				// version and validates again.
				setVersion(id);
				dialogChanged();
			}

			// Takes the first active manifest with a matching id across providers; if none
			// matches, for example for the empty entry, the version field is left unchanged.
			private void setVersion(String id) {
				for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
					switch (provider.getProviderType()) {
					case PROVIDER_NORMAL:
					case PROVIDER_DEFAULT:
					case PROVIDER_PLUGINS:
					case PROVIDER_GIT:
						for (ISDKManifest manifest : provider.getManifests()) {
							if (manifest.isActive() && manifest.getId().equals(id)) {
								sdkVersionText.setText(manifest.getVersion().toString());
								return;
							}
						}
						break;
					}
							
				}

			}
		});

		// Spans both columns and uses one column inside, so each label sits above its field.
		Group group = new Group(container, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		group.setLayoutData(gd);
		group.setLayout(new GridLayout(1, false));
		group.setText(Messages.NewSDKWizardPage_7);

		label = new Label(group, SWT.NULL);
		label.setText(Messages.NewSDKWizardPage_8);

		nameText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);

		nameText.setLayoutData(gd);
		nameText.setToolTipText(Messages.NewSDKWizardPage_9);

		nameText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				properties.put("property.sdk.name", nameText.getText());
				dialogChanged();

			}
		});

		label = new Label(group, SWT.NULL);
		label.setText(Messages.NewSDKWizardPage_12);

		briefText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		briefText.setLayoutData(gd);
		briefText.setToolTipText(Messages.NewSDKWizardPage_13);

		briefText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				properties.put("property.sdk.brief", briefText.getText());
				dialogChanged();

			}
		});

		label = new Label(group, SWT.NULL);
		label.setText(Messages.NewSDKWizardPage_14);

		sdkVersionText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		sdkVersionText.setLayoutData(gd);
		sdkVersionText.setToolTipText(Messages.NewSDKWizardPage_15);

		sdkVersionText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				properties.put("property.sdk.version", sdkVersionText.getText());
				dialogChanged();

			}
		});

		// Defaults are set before the first validation. With the project name still empty,
		// dialogChanged sets NewSDKWizardPage_20 and the page starts incomplete.
		initialize();
		dialogChanged();
		setControl(container);
	}

	private String[] getAvailableSDKs() {
		List<String> sdkIds = new ArrayList<String>();
		// The leading "" lets initialize select index 0 as the default choice.
		sdkIds.add("");
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			switch (provider.getProviderType()) {
			case PROVIDER_NORMAL:
			case PROVIDER_DEFAULT:
			case PROVIDER_PLUGINS:
			case PROVIDER_GIT:
				addSDKs(provider, sdkIds);

				break;

			}

		}

		return sdkIds.toArray(new String[sdkIds.size()]);
	}

	/**
	 * Inactive manifests are skipped; an id offered by two providers is added twice.
	 */
	private void addSDKs(SDKManifestProvider provider, List<String> sdkIds) {
		for (ISDKManifest manifest : provider.getManifests()) {
			if (manifest.isActive())
				sdkIds.add(manifest.getId());
		}

	}

	/**
	 * Fills the fields with their default values and stores them in the
	 * properties.
	 */

	private void initialize() {
		combo.select(0);
		// Stores null rather than the combo's "", so doFinish receives null until the user picks
		// an item.
		properties.put("property.project.sdk.clone", null);
		nameText.setText(WIZARD_SDK_NAME);
		properties.put("property.sdk.name", nameText.getText());
		briefText.setText(Messages.NewSDKWizardPage_19);
		properties.put("property.sdk.brief", briefText.getText());
		// The default version must parse as an OSGi Version to pass validation.
		sdkVersionText.setText(ISDKManifest.SDK_HEAD.toString());
		properties.put("property.sdk.version", sdkVersionText.getText());
	}

	/**
	 * Validates the page input and updates the error message.
	 */
	private void dialogChanged() {

		IResource container = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(getContainerName()));
		// Checks run in order and stop at the first failure; for example, an empty project name is
		// reported even if the version is also invalid.
		if (getContainerName().length() == 0) {
			updateStatus(Messages.NewSDKWizardPage_20);
			return;
		}
		// Any existing workspace member with that name fails, whatever its resource type.
		if ((container == null) || !container.exists()) {

		} else {
			updateStatus(Messages.NewSDKWizardPage_21);
			return;
		}

		// The SDK name is compared against every manifest id from all providers, active or not.
		if (sdkExists()) {
			updateStatus(Messages.NewSDKWizardPage_22);
			return;
		}

		if (nameText.getText().isEmpty()) {
			updateStatus(Messages.NewSDKWizardPage_23);
			return;
		}

		// matches needs the whole text to fit, with at least one allowed character after the
		// prefix: "SDK_2.x_MY-BOARD" passes, "SDK_2.x_" and "SDK_2.x_a.b" fail.
		if (!(nameText.getText().matches("SDK_2.x_[0-9a-zA-Z_-]+"))) {
			String message = NLS.bind(Messages.NewSDKWizardPage_26, "SDK_2.x_[0-9a-zA-Z_-]+");
			updateStatus(message);
			return;
		}

		if (sdkVersionText.getText().isEmpty()) {
			updateStatus(Messages.NewSDKWizardPage_24);
			return;
		}

		try {
			// Only parse success matters: "2.10.0" parses, "2.x" throws and shows
			// NewSDKWizardPage_25.
			new Version(sdkVersionText.getText());
		} catch (Exception e) {
			updateStatus(Messages.NewSDKWizardPage_25);
			return;
		}

		updateStatus(null);
	}

	private boolean sdkExists() {
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				if (nameText.getText().equals(manifest.getId()))
					return true;

			}
		}

		return false;
	}

	private void updateStatus(String message) {
		// Null clears the error and marks the page complete; any message makes it incomplete,
		// disabling Finish.
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	private String getContainerName() {
		return containerText.getText();
	}
}
