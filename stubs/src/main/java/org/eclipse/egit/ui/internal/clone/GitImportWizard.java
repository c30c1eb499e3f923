/*
 * Stand-in for EGit's org.eclipse.egit.ui.internal.clone.GitImportWizard (EGit is not served by
 * Maven Central): clones the repository of the search result into a folder with JGit.
 */
package org.eclipse.egit.ui.internal.clone;

import java.io.File;

import org.eclipse.egit.core.RepositoryUtil;
import org.eclipse.egit.ui.internal.provisional.wizards.IRepositorySearchResult;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Pages: the source (the search result's address) and the clone destination; finish clones.
 */
public class GitImportWizard extends Wizard implements IImportWizard {

	protected IRepositorySearchResult currentSearchResult;

	/** Shows the repository address to clone. */
	protected IWizardPage validSource = new WizardPage("source") { //$NON-NLS-1$
		@Override
		public void createControl(Composite parent) {
			Label label = new Label(parent, SWT.WRAP);
			try {
				label.setText(hasSearchResult() ? currentSearchResult.getGitRepositoryInfo().getCloneUri() : ""); //$NON-NLS-1$
			} catch (Exception e) {
				label.setText(String.valueOf(e.getMessage()));
			}
			setControl(label);
		}
	};

	private Text destination;

	/** The folder to clone into. */
	protected IWizardPage cloneDestination = new WizardPage("destination") { //$NON-NLS-1$
		@Override
		public void createControl(Composite parent) {
			Composite c = new Composite(parent, SWT.NONE);
			c.setLayout(new GridLayout(2, false));
			new Label(c, SWT.NONE).setText("Directory:"); //$NON-NLS-1$
			destination = new Text(c, SWT.BORDER);
			destination.setText(RepositoryUtil.getDefaultRepositoryDir());
			setControl(c);
		}
	};

	public GitImportWizard() {
		this(null);
	}

	public GitImportWizard(IRepositorySearchResult searchResult) {
		this.currentSearchResult = searchResult;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	@Override
	public void addPages() {
		// Only two pages here; EGit's wizard also offers branch selection and a project import
		// after the clone.
		addPage(validSource);
		addPage(cloneDestination);
	}

	protected boolean hasSearchResult() {
		return currentSearchResult != null;
	}

	/**
	 * Clones the repository into the destination folder (named after the repository).
	 */
	@Override
	public boolean performFinish() {
		try {
			if (!hasSearchResult()) {
				return false;
			}
			String uri = currentSearchResult.getGitRepositoryInfo().getCloneUri();
			String parent = destination != null ? destination.getText() : RepositoryUtil.getDefaultRepositoryDir();
			File target = new File(parent, new URIish(uri).getHumanishName());
			// Clones all of the repository in the calling thread, with no progress shown, into a
			// folder named after the repository; EGit runs the clone as a background operation
			// with progress.
			try (Git git = Git.cloneRepository().setURI(uri).setDirectory(target).call()) {
				return true;
			}
		} catch (Exception e) {
			if (getContainer() != null && getContainer().getCurrentPage() instanceof WizardPage) {
				((WizardPage) getContainer().getCurrentPage()).setErrorMessage(e.getMessage());
			}
			return false;
		}
	}
}
