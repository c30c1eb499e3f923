/*
 * Supplies the cell text, images, tooltips, sorting, text search and filter widgets for board
 * entries in the SDK table. Column indexes in getText, getImage and compare follow the order of
 * the columns array set in the constructor. fillData looks for a cached "<boardId>.png" in a
 * "boards" folder under the bundle state location. If there is none, it downloads the raw artifact
 * of the first matching feature unit, scans it as a zip for that image and writes the image to the
 * folder, so the next call finds it there. It then copies the indexed board properties onto the
 * plugin.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.types;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.Activator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.metadata.expression.ExpressionUtil;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.IQueryResult;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.equinox.p2.repository.artifact.IArtifactDescriptor;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepository;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepository;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.osgi.framework.Bundle;

public class SDKBoardsPluginCategory extends SDKPluginCategory {

	public static final String CATEGORY_NAME = "Boards";

	public SDKBoardsPluginCategory(URI siteURI) {
		super(CATEGORY_NAME, siteURI);
		// Index 6 is the status column, which getText leaves blank; the weights array is parallel
		// to this one, so both must change together.
		columns = new String[] { "board", COLUMN_SDK, COLUMN_VERSION, "board_package", "board_flash", "board_ram", COLUMN_STATUS };
		weights = new int[] {30, 10, 7, 9, 5, 5, 8};
	}


	@Override
	public String getText(SDKPluginInfo pInfo, int columnIndex) {
		// Cases 3, 4 and 5 fall through to default and look up the property named by the column,
		// for example index 3 gives "board_package".
		switch (columnIndex) {
		case 0:
			return pInfo.getProperties().get("board");
		case 1:
			return pInfo.getPluginName();
		case 2:
			return pInfo.getPluginVersion();
		case 6:
			return null;
		default:
			return pInfo.getProperties().get(columns[columnIndex]);
		}
	}

	@Override
	public String getToolTipText(SDKPluginInfo pInfo) {
		return pInfo.getProperties().get("board_description");
	}

	@Override
	public Image getImage(SDKPluginInfo pInfo, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return pInfo.getImage();
		default:
			return null;
		}
	}

	@Override
	public void fillData(Map<String, String> properties, SDKPluginInfo plugin, IMetadataRepository metaRepo, IArtifactRepository artifactsRepo,
			String index, IProgressMonitor monitor) {
		Bundle bundle = Activator.getDefault().getBundle();
		IPath stateLoc = Platform.getStateLocation(bundle );

		//Make sure that cache directory exists
		File folder = new File(stateLoc.toPortableString(), "boards"); //$NON-NLS-1$
		if (!folder.exists()) {
			if (!folder.mkdirs()) {
				Reporter.log(String.format("Could not create folder: %s", folder.getAbsolutePath()));
			}
		}

		Image boardImage = null;
		// Repository properties carry the entry index as a suffix, so index "2" reads "board_2"
		// here and "board_url_2" below.
		String boardId = properties.get("board_" + index);
		String boardImageName = boardId + ".png";
		String[] list = folder.list();
		if (list != null) {
			for (String item : list) {
				// The name is compared ignoring case, so a cached file whose name differs only in
				// letter case is still reused.
				if (item.equalsIgnoreCase(boardImageName)) {
					//Seems that we find the image, load it
					try (FileInputStream is = new FileInputStream(new File(folder, item))) {
						boardImage = new Image(Display.getDefault(), is);
						break;
					} catch (IOException e) {
						Reporter.log(e);
						// On a read failure the scan stops with boardImage still null, so the
						// repository lookup below runs instead.
						break;
					}
				}
			}
		}
		if (boardImage == null) {
			// Selects units in the metadata repository that satisfy at least one of the feature's
			// requirements.
			IQuery<IInstallableUnit> bundlesQuery = QueryUtil.createMatchQuery(ExpressionUtil.parse("$0.exists(r | this ~= r)"), plugin.getFeature().getRequirements());
			IQueryResult<IInstallableUnit> children = metaRepo.query(bundlesQuery, SubMonitor.convert(monitor));
			for (Iterator<IInstallableUnit> iterator = children.iterator(); iterator.hasNext();) {
				IInstallableUnit installableUnit = iterator.next();
				// Only units whose id contains ".feature" are opened; the break after this block
				// stops the loop once one has been handled.
				if (installableUnit.getId().contains(".feature")) {
					try {
						IArtifactKey key = installableUnit.getArtifacts().iterator().next();
						IArtifactDescriptor[] desc = artifactsRepo.getArtifactDescriptors(key);
						if ((desc != null) && (desc.length != 0)){
							//create storage for the zip archives
							try (ByteArrayOutputStream os = new ByteArrayOutputStream();){
								// A non-OK status is only logged, and the zip scan still runs on
								// whatever bytes were written.
								IStatus status = artifactsRepo.getRawArtifact(desc[0], os, monitor);
								if (!status.isOK()) {
									Reporter.log(status);
								}

								os.close();
								try(ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray())) {
									try (ZipInputStream zip = new ZipInputStream(is)) {

										ZipEntry entry = zip.getNextEntry();
										while (entry != null) {
											if (entry.getName().equalsIgnoreCase(boardId + ".png")) {
												// The image is read from the zip stream at the
												// current entry, so it must be built before
												// getNextEntry moves on.
												boardImage = new Image(Display.getDefault(), zip);
												ImageLoader saver = new ImageLoader();
												// Scaling to its own bounds yields image data at the
												// original size, which is saved as PNG into the
												// cache folder for the local lookup above.
												saver.data = new ImageData[] {boardImage.getImageData().scaledTo(boardImage.getBounds().width,
														boardImage.getBounds().height) };
												File imageFile = new File(folder, boardId + ".png");
												try (FileOutputStream fos = new FileOutputStream(imageFile)) {
													saver.save(fos, SWT.IMAGE_PNG);
												}
												break;
											}
											entry = zip.getNextEntry();
										}
									}
								}
							}
						}
					} catch (IOException e) {
						Reporter.log(e);
					}
					// only the first feature unit is examined
					break;
				}
			}
		}
		// The image stays null when neither the cache nor the artifact held a matching entry.
		plugin.setImage(boardImage);
		plugin.setUrl(properties.get("board_url_" + index));
		addProperty(properties, plugin, index, "board");
		addProperty(properties, plugin, index, "board_description");
		addProperty(properties, plugin, index, "board_package");
		addProperty(properties, plugin, index, "board_keywords");
		addProperty(properties, plugin, index, "board_flash");
		addProperty(properties, plugin, index, "board_ext_flash");
		addProperty(properties, plugin, index, "board_ram");
		addProperty(properties, plugin, index, "board_cores");
	}


	/**
	 * @{inheritDoc}
	 */
	@Override	public String getRegex() {return "board_([0-9]*)";}


	@Override
	public Set<String> getFilters() {
		return super.getFilters("board_keywords");
	}

	@Override
	public boolean select(SDKPluginInfo pInfo, Map<String, Boolean> filters) {
		return super.select(pInfo, filters, "board_keywords");
	}

	@Override
	public boolean search(SDKPluginInfo pInfo, Text searchText) {
		// The field is updated only while the widget is alive; a disposed or empty search box
		// matches every entry.
		String text = null;
		if (!searchText.isDisposed()) {
			this.searchText = searchText;
			text = searchText.getText();
		}

		if ((text != null) && !text.isEmpty()) {
			// Case-insensitive substring match on the board name only, so searching "frdm" matches
			// a board named "FRDM-K64F".
			if (pInfo.getProperties().get("board").toLowerCase().contains(text.toLowerCase())) {
				return true;
			}
			return false;
		}
		return true;
	}


	@Override
	public void buildFilters(FormToolkit toolkit, Composite parent) {
		super.buildMemoryFilters(toolkit, parent, "board_flash", "board_ram");
		buildExtFlashFilters(toolkit, parent);
		super.buildCoreFilters(toolkit, parent, "board_cores");
		super.buildKeywordsFilter(toolkit, parent);
	}

	/**
	 * Create the GUI filter for external flash.
	 *
	 * @param toolkit
	 * @param parent
	 */
	private void buildExtFlashFilters(FormToolkit toolkit, Composite parent) {
		// The map is shared by the viewer filter and the checkbox listener and holds a single key,
		// "board_ext_flash".
		Map<String, Boolean> filters = new HashMap<>();
		final ViewerFilter filter = new ViewerFilter() {

			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				Assert.isTrue(element instanceof SDKPluginInfo);
				SDKPluginInfo pInfo = (SDKPluginInfo) element;
				String extFlash = pInfo.getProperties().get("board_ext_flash");
				// With the box unchecked every entry passes; when checked, an entry passes only if
				// its external flash property is non-empty.
				return !Boolean.TRUE.equals(filters.get("board_ext_flash")) || (extFlash != null && !extFlash.isEmpty());
			}
		};
		// The filter is registered with the inherited viewer and also kept in viewerFilters.
		viewer.addFilter(filter);
		viewerFilters.add(filter);

		Button btnExtFlash = toolkit.createButton(parent, "External Flash", SWT.CHECK);
		btnExtFlash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		btnExtFlash.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filters.put("board_ext_flash", btnExtFlash.getSelection());
				// Refresh makes the viewer apply its filters again with the new checkbox state.
				viewer.refresh();
			}
		});
		btnExtFlash.setToolTipText("Show boards with external flash");
		this.filters.add(btnExtFlash);
	}



	/**
	 * @{inheritDoc}
	 */
	@Override
	public int compare(SDKPluginInfo e1, SDKPluginInfo e2, int column) {
		int rc = 0;
		switch (column) {
		// Column -1 is the sorter's value before any header click, so rows then sort by board
		// name.
		case -1:
		case 0:
			try {
				// A missing board name throws here; the exception is logged and the pair compares
				// as equal.
				rc = e1.getProperties().get("board").compareTo(e2.getProperties().get("board"));
			} catch (Exception ex) {
				Reporter.log(ex);
			}
			break;
		case 1:
			rc = e1.getPluginName().compareTo(e2.getPluginName());
			break;
		// Status ranks as update "0", installed "1", available "2"; an entry with none of these
		// keeps "", which sorts before all ranked ones. This case returns directly.
		case 6:
			String str1 = "";
			String str2 = "";
			if (e1.isUpdate()) str1 = "0";
			else if (e1.isInstalled()) str1 = "1";
			else if (e1.isAvailable()) str1 = "2";
			if (e2.isUpdate()) str2 = "0";
			else if (e2.isInstalled()) str2 = "1";
			else if (e2.isAvailable()) str2 = "2";
			return str1.compareTo(str2);
		case 2:
			rc = e1.getPluginVersion().compareTo(e2.getPluginVersion());
			break;
		case 4:
			// Missing or unparseable sizes count as 0, so "512" against "n/a" compares 512 with 0
			// and gives a positive result.
			Integer v1 = 0;
			Integer v2 = 0;
			try {
				v1 = Integer.valueOf(e1.getProperties().get("board_flash"));
			} catch (Exception ex) {
			}
			try {
				v2 = Integer.valueOf(e2.getProperties().get("board_flash"));
			} catch (Exception ex) {
			}
			rc = v1.compareTo(v2);
			break;
		case 5:
			v1 = 0;
			v2 = 0;
			try {
				v1 = Integer.valueOf(e1.getProperties().get("board_ram"));
			} catch (Exception ex) {
			}
			try {
				v2 = Integer.valueOf(e2.getProperties().get("board_ram"));
			} catch (Exception ex) {
			}
			rc = v1.compareTo(v2);
			break;
		default:
			try {
				// Null properties make compareTo throw; the error is logged and rc stays 0.
				rc = e1.getProperties().get(columns[column]).compareTo(e2.getProperties().get(columns[column]));
			} catch (Exception ex) {
				Reporter.log(ex);
			}
			break;
		}
		return rc;
	}

	@Override
	public String adaptColumnName(String id) {
		// Known column ids map to localized headers; any other id is returned unchanged as its own
		// header.
		if ("board".equals(id)) {
			return Messages.SDKBoardsPluginCategory_2;
		} else if ("board_package".equals(id)) {
			return Messages.SDKBoardsPluginCategory_3;
		} else if ("board_flash".equals(id)) {
			return Messages.SDKBoardsPluginCategory_4;
		} else if ("board_ram".equals(id)) {
			return Messages.SDKBoardsPluginCategory_5;
		}
		return id;
	}

	@Override
	public String getSearchToolTip() {
		return Messages.SDKBoardsPluginCategory_0;
	}

}
