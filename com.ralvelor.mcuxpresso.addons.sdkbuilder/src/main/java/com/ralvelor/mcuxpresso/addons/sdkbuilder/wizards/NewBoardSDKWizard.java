package com.ralvelor.mcuxpresso.addons.sdkbuilder.wizards;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This is an entry wizard.
 * It assumes own implementation and allows to export Board from single project
 * into standalone SDK project, reusing main page from {@link NewBoardSDKWizardPage} and reusing other
 * pages from {@link NewSDKWizard}
 * after changing properties. 
 */
public class NewBoardSDKWizard extends Wizard implements INewWizard {

	private NewBoardSDKWizardPage page;
	private Map<String, Object> properties = new HashMap<String, Object>();
	private IStructuredSelection selection;

	/**
	 * Instantiates a new board SDK wizard.
	 */
	public NewBoardSDKWizard() {
		super();
		setNeedsProgressMonitor(true);
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		page = new NewBoardSDKWizardPage(properties, selection);
		addPage(page);
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We will
	 * create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					doFinish(monitor);
					Analytics.actionBoardSDKWizard();
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Forked (second argument false means not cancelable), so doFinish runs outside the UI
			// thread; that is why its dialogs and the nested wizard are posted with asyncExec.
			getContainer().run(true, false, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), Messages.NewSDKWizard_1, realException.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * The worker method. It collects the board data of the selected project and
	 * runs the SDK wizard with them to create the standalone SDK project.
	 */

	private void doFinish(IProgressMonitor monitor)
			throws CoreException {
		final String projectName = (String)properties.get(ISDKProjectWizard.P_PROJECT_NAME);
		BoardType board = (BoardType)properties.get(ISDKProjectWizard.P_SDK_BOARD);
		final Boolean export = (Boolean)properties.get(ISDKProjectWizard.P_SDK_BOARD_WIZARD_EXPORT);
		final String sdkZipPath = (String)properties.get(ISDKProjectWizard.P_SDK_ZIP_FULLPATH);
		// -1 is IProgressMonitor.UNKNOWN, giving an indeterminate progress bar.
		monitor.beginTask(Messages.NewSDKWizard_2 + board.getName(), -1);
		// find the project
		try {
			TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(projectName);
			@SuppressWarnings("null")
			AbstractChipConfigurationDatabase db = tc.getVendorPackage().getDb();
			assert db instanceof SDKChipVendorDatabase;
			SDKChipVendorDatabase sdkDB = (SDKChipVendorDatabase)db;
			@SuppressWarnings("null")
			ISDKManifest manifest = sdkDB.getManifest(tc.getProject());
			// The project's "package" entry becomes the id and name of the board's new package and
			// the only SDK identifier.
			String pkg = sdkDB.getEntry(tc.getProject(), "package"); 
			@SuppressWarnings("null")
			List<String> identifiers = new ArrayList<String>();
			identifiers.add(pkg);
			PackageType pkgType = new PackageType();
			pkgType.setId(pkg);
			pkgType.setName(pkg);
			board.setPackage(pkgType);
			List<String> names = getNames();
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			IFolder folder = project.getFolder("board");
			// doChecks either returns true or throws, so the nested wizard is started only when
			// all checks pass.
			if(doChecks(pkg, manifest, folder)){
				final NewSDKWizard wizard = new NewSDKWizard();
				// The name is made unique against SDK ids and workspace project names, e.g. board
				// "X" gives "SDK_2.x_X", or "SDK_2.x_X_0" if that is taken.
				final String sdkName = getSDKName(names, "SDK_2.x_" + board.getName());
				wizard.getProperties().put(ISDKProjectWizard.P_PROJECT_NAME, sdkName);
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_NAME, sdkName);
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_BRIEF, "SDK for " + board.getName() + " board support"); //$NON-NLS-1$
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_VERSION, board.getVersion());
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_BOARD, board);
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_IDENTIFIERS, identifiers);
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_BOARD_FOLDER, folder);
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_BOARD_WIZARD_EXPORT, export);
				wizard.getProperties().put(ISDKProjectWizard.P_SDK_ZIP_FULLPATH, sdkZipPath);
				// Queued to the UI thread; the nested wizard finishes in this wizard's container
				// with the properties filled above.
				Display.getDefault().asyncExec(new Runnable(){
					public void run(){
						wizard.setContainer(getContainer());
						wizard.performFinish();
					}
				});
			}
		}
		catch(final Exception e){
			Reporter.log(e);
			Display.getDefault().asyncExec(new Runnable(){
				public void run(){
					MessageDialog.openError(getShell(), Messages.NewSDKWizard_1, e.getMessage());
				}
			});
		}
		monitor.done();
	}

	/**
	 * Lists the names a new SDK project must not clash with; duplicates do no harm because the
	 * list is only used for contains checks.
	 */
	private List<String> getNames() {
		List<String> sdkNames = new ArrayList<String>();
		//collecting all SDKs available in all repos
		for(String sdk : getAvailableSDKs()){
			sdkNames.add(sdk);
		}
		//collecting all projects in workspace
		for(IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()){
			sdkNames.add(project.getName());
		}
		return sdkNames;
	}

	/**
	 * Collects all externally provider SDKs and return their id
	 * @return Array of ids of SDKs
	 */
	private String[] getAvailableSDKs(){
		List<String> sdkIds = new ArrayList<String>();
		sdkIds.add("");
		List<SDKManifestProvider> instances = SDKManifestProvider.getInstance();
		for (SDKManifestProvider instance : instances) {
			// Manifests from other provider types are left out of the clash check.
			switch (instance.getProviderType()) {
				case PROVIDER_NORMAL:
				case PROVIDER_DEFAULT:
				case PROVIDER_PLUGINS:
				case PROVIDER_GIT:
					addSDKs(instance, sdkIds);
					break;
			default:
				break;
			}
		}
		return sdkIds.toArray(new String[sdkIds.size()]);
	}

	/**
	 * Add SDK to list
	 * @param instance Instance that provides SDK
	 * @param sdkIds List to add ids of active SDKs to
	 */
	private void addSDKs(SDKManifestProvider instance, List<String> sdkIds) {
		for (ISDKManifest manifest : instance.getManifests()) {
			// Only active manifests take part in the clash check.
			if(manifest.isActive()) {
				sdkIds.add(manifest.getId());
			}
		}
	}

	/**
	 * Appends "_0", "_1", ... until the name is free, then records it in names so a later call on
	 * the same list cannot hand it out again.
	 */
	private String getSDKName(List<String> names, String name) {
		int i; 
		if(names.contains(name)){
			for(i = 0; names.contains(name + "_"+ i); i++ );
			name = name + "_"+ i;
		}
		names.add(name);
		return name;
	}

	/**
	 * Never returns false: each failed check throws with its message, which doFinish shows to the
	 * user.
	 */
	private boolean doChecks(String pkg, ISDKManifest manifest,
			IFolder folder) throws Exception {
		if(pkg == null) throw new Exception(Messages.NewBoardSDKWizard_5);
		if(manifest == null) throw new Exception(Messages.NewBoardSDKWizard_6);
		if(folder == null || !folder.exists()) throw new Exception(Messages.NewBoardSDKWizard_7);
		return true;
	}

	/**
	 * We will accept the selection in the workbench to see if we can initialize
	 * from it.
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}
}
