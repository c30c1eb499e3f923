/*
 * Base for a category of SDK plugin entries shown in a JFace column viewer. It holds the
 * category's SDKPluginInfo list and builds SWT filter controls whose ViewerFilters narrow that
 * viewer. Subclasses fill each entry's property map from p2 repository data, and the keyword, core
 * and memory filters read those properties, splitting multi-value entries on semicolons. The
 * viewer must be set before any build method runs, since each one adds its filter straight to it.
 * Every created filter is also kept in viewerFilters, so refreshFilters can reapply them after
 * setViewer resets the viewer, and clearFilters uses the clearingFilters flag so a reset ends in a
 * single refresh.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.types;

import com.crt.utils.general.Reporter;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepository;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepository;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.nebula.widgets.opal.rangeslider.RangeSlider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Equality and hashing use only the name, so two categories with the same name count as one in
 * sets and maps, whatever their plugins or site URI.
 */
public abstract class SDKPluginCategory {

	/**
	 * Splits multi-value properties, e.g. "cm4;cm0plus" yields the two keywords cm4 and cm0plus.
	 */
	private final static String METADATA_SEPARATOR = ";"; //$NON-NLS-1$
	/**
	 * Widget data keys under which each slider stores its starting bounds so clearFilters can
	 * restore them.
	 */
	private static final String KEY_SLIDER_DEFAULT_LOWER = "slider.default.lower"; //$NON-NLS-1$
	private static final String KEY_SLIDER_DEFAULT_UPPER = "slider.default.upper"; //$NON-NLS-1$

	protected static final String COLUMN_VERSION = Messages.SDKPluginCategory_2;
	public static final String COLUMN_SDK = Messages.SDKPluginCategory_3;
	public static final String COLUMN_STATUS = Messages.SDKPluginCategory_0;

	/**
	 * Every entry of the category; addPlugin appends to it and getPlugins returns this same list,
	 * so callers can change it.
	 */
	private List<SDKPluginInfo> plugins = new ArrayList<SDKPluginInfo>();
	protected ColumnViewer viewer;
	protected Text searchText;
	protected String[] columns = null;
	private String name = null;
	protected int[] weights = null;
	/**
	 * Every ViewerFilter created by the build methods, kept so refreshFilters can add them again
	 * after setViewer removes the viewer's filters.
	 */
	protected List<ViewerFilter> viewerFilters = new ArrayList<ViewerFilter>();
    /**
     * Check and radio buttons that clearFilters unchecks; the build methods reach this list as
     * SDKPluginCategory.this.filters because their local filter maps shadow the name.
     */
    protected List<Button> filters = new ArrayList<>();
    /**
     * Range sliders restored by clearFilters; buildMemoryFilters empties it before creating its
     * two sliders.
     */
    private List<RangeSlider> sliders = new ArrayList<RangeSlider>();
	/**
	 * Radio button that places no core restriction, created by buildCoreFilters; it stays null
	 * until then, which clearFilters checks.
	 */
	private Button btnAll;
	/**
	 * True only while clearFilters runs; listeners test it so the many selection events fired
	 * during a reset don't each refresh the viewer.
	 */
	private boolean clearingFilters;
	private URI siteURI;

	public SDKPluginCategory(String _name, URI siteURI) {
		name = _name;
		this.siteURI = siteURI;
	}

	public List<SDKPluginInfo> getPlugins() {
		return plugins;
	}

	
	public void addPlugin(SDKPluginInfo pluginInfo) {
		plugins.add(pluginInfo);
	}

	public int[] getWeights() {
		return weights;
	}	

	public String getName() {
		return name;
	}

	public String[] getColumns() {
		return columns;
	}

	public URI getSiteURI() {
		return siteURI;
	}

	public void setSiteURI(URI newURI) {
		siteURI = newURI;
	}

	public ColumnViewer getViewer() {
		return viewer;
	}

	/**
	 * Removes every filter from the new viewer, so refreshFilters has to be called afterwards to
	 * put the stored ones back; a null viewer fails here.
	 */
	public void setViewer(ColumnViewer viewer) {
		this.viewer = viewer;
		/* Reset filters */
		viewer.resetFilters();
	}

	/**
	 * Needs a non-null viewer and is meant to follow setViewer, which has just removed these
	 * filters.
	 */
	public void refreshFilters() {
		for (ViewerFilter filter : viewerFilters) {
			viewer.addFilter(filter);
		}
	}

	/**
	 * Reads the indexed key and stores its value under the plain name, e.g. prop "flash" with
	 * index "2" reads "flash_2" and stores it as "flash"; a missing key stores null.
	 */
	protected void addProperty(Map<String, String> properties, SDKPluginInfo info, String index, String prop) {
		String value = properties.get(prop + "_" + index);//$NON-NLS-1$
		info.getProperties().put(prop, value);
	}
	
	public abstract String getText(SDKPluginInfo info, int index);
	
	public Image getImage(SDKPluginInfo info, int index) {
		return null;
	}

	public abstract void fillData(Map<String, String> properties, SDKPluginInfo info, IMetadataRepository metadataRepo,
			IArtifactRepository artifactRepo, String url_name, IProgressMonitor monitor);

	public abstract String getRegex();
	
	/**
	 * Collects the distinct keywords of all plugins for one property: each value is split on
	 * semicolons and the pieces go into a set, so repeats across plugins collapse, and plugins
	 * with a null or empty value add nothing.
	 */
	protected Set<String> getFilters(String key) {
		Set<String> filters = new HashSet<String>();
		// Process all plugins and get all filters
		for (SDKPluginInfo plugin: getPlugins()) {
			String keywords = plugin.getProperties().get(key);
			if (keywords != null && !keywords.isEmpty()) {
				for (String keyword : keywords.split(METADATA_SEPARATOR)) {
					filters.add(keyword);
				}
			}
		}
		return filters;		
	}

	/**
	 * Passes an entry only if every checked keyword occurs as text within its property value;
	 * unchecked keywords are ignored and an empty map passes all. Example: value "cm4;cm0plus"
	 * passes with cm4 checked, fails with cm7 checked, and any checked keyword fails an entry that
	 * has no value.
	 */
	protected boolean select(SDKPluginInfo pInfo, Map<String, Boolean> filters, String prop) {
		String keywords = pInfo.getProperties().get(prop);
		for (Entry<String, Boolean> entry : filters.entrySet()) {
			if (entry.getValue()) {
				if (keywords == null || keywords.isEmpty()) {
					return false;
				}
				if (!keywords.contains(entry.getKey())) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Reset filters
	 */
	public void clearFilters() {
		// The flag is raised first, so the listener calls below only record their state in the
		// filter maps and skip their own refresh.
		setClearing(true);
		/* Select the "All" button */
		if(btnAll != null)
			btnAll.setSelection(true);
		/* Reset search text box... */
		if (searchText != null && !searchText.isDisposed()) {
			searchText.setText("");//$NON-NLS-1$
		}
		/* Reset regular filters */
        for (Button filter : filters) {
            // setSelection alone does not run SWT selection listeners, so the event is sent by
            // hand to make each listener write false into its filter map.
            filter.setSelection(false);
            filter.notifyListeners(SWT.Selection, new Event());
        }
        /* Reset sliders */
        for (RangeSlider slider : sliders) {
        		// Bounds are restored only for sliders that carry both stored defaults, which
        		// buildSlider always sets.
        		Object upper = slider.getData(KEY_SLIDER_DEFAULT_UPPER);
        		Object lower = slider.getData(KEY_SLIDER_DEFAULT_LOWER);
        		if (null != lower && null != upper) {
        			slider.setUpperValue((Integer) upper);
        			slider.setLowerValue((Integer) lower);
        		}
        }
        // Lowered before the single refresh so later user changes refresh again; the viewer must
        // be non-null here, so this fails after clearUI until setViewer is called.
        setClearing(false);
        viewer.refresh();
	}

	public synchronized boolean isClearingFilters() {
		return clearingFilters ;
	}
	
	private synchronized void setClearing(boolean enabled) {
		clearingFilters = enabled;
	}
	
	/**
	 * Builds a scrollable group of check boxes, one per keyword from the subclass's getFilters,
	 * sorted without regard to case. Each box writes its state into a map shared with one
	 * ViewerFilter that delegates to the subclass select(pInfo, filters). The filter is added to
	 * the viewer before any box exists, so the viewer must already be set.
	 */
	protected void buildKeywordsFilter(final FormToolkit toolkit, Composite parent) {
		Set<String> keywords = getFilters();
		final List<String> sortedList = new ArrayList<String>(keywords);
		Collections.sort(sortedList, new Comparator<String>() {
	        @Override
	        public int compare(String o1, String o2) {
	            return o1.toLowerCase().compareTo(o2.toLowerCase());
	        }
	    });

		final Map<String, Boolean> filters = new HashMap<String, Boolean>();
		if (keywords != null) {

			ViewerFilter filter = new ViewerFilter() {
				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					Assert.isTrue(element instanceof SDKPluginInfo);

					SDKPluginInfo pInfo = (SDKPluginInfo) element;
					return SDKPluginCategory.this.select(pInfo, filters);
				}
			};
			viewerFilters.add(filter);
			viewer.addFilter(filter);

			/* Create Group for the keywords filter */
			Group dynFilter = new Group(parent, SWT.SHADOW_IN);
			dynFilter.setLayout(new GridLayout());
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
			// A 10-pixel hint keeps the group's preferred height tiny, so its size comes from the
			// vertical space it grabs and the scrolled composite scrolls the overflow.
			gridData.heightHint = 10;
			gridData.minimumHeight = 10;
			dynFilter.setLayoutData(gridData);
			dynFilter.setText(Messages.SDKPluginCategory_6);
			dynFilter.setToolTipText(Messages.SDKPluginCategory_7);
			toolkit.adapt(dynFilter);

			ScrolledComposite sc = new ScrolledComposite(dynFilter, SWT.V_SCROLL | SWT.BORDER);
			sc.setExpandVertical(true);
			sc.setExpandHorizontal(true);
			sc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			
			final Composite control = toolkit.createComposite(sc, SWT.NONE);
			toolkit.adapt(sc);
			control.setLayout(new GridLayout(2, false));
			control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			
			/* One check box per available keyword */
			for (final String keyword : sortedList) {
				final Button btn = toolkit.createButton(control, keyword, SWT.CHECK);
				btn.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Stores true or false, so unchecking a keyword drops its constraint while
						// the key stays in the map.
						filters.put(keyword, btn.getSelection());
						if (!SDKPluginCategory.this.isClearingFilters()) {
							viewer.refresh();
						}
					}
				});

				SDKPluginCategory.this.filters.add(btn);
			}
			
			sc.setContent(control);
			// Taken after every box is created so the scroll range covers them all.
			sc.setMinSize(control.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}
	}
	
	/**
	 * Builds the core group: a multicore check box with its own filter, a separator, an All radio
	 * and one radio per core value of prop. The radios share one map with a filter that calls the
	 * three-argument select, so a selected core radio passes only entries whose prop contains that
	 * keyword.
	 */
	protected void buildCoreFilters(final FormToolkit toolkit, Composite parent, final String prop) {
		List<String> sortedList = new ArrayList<String>(getFilters(prop));
		Collections.sort(sortedList, new Comparator<String>() {
	        @Override
	        public int compare(String o1, String o2) {
	            return o1.toLowerCase().compareTo(o2.toLowerCase());
	        }
	    });

		// Holds the last state each core radio reported; All has no entry here, so it restricts
		// nothing.
		final Map<String, Boolean> filters = new HashMap<String, Boolean>();

		ViewerFilter filter = new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				Assert.isTrue(element instanceof SDKPluginInfo);

				SDKPluginInfo pInfo = (SDKPluginInfo) element;
				return SDKPluginCategory.this.select(pInfo, filters, prop);
			}
		};
		viewer.addFilter(filter);
		viewerFilters.add(filter);

		/* Create Group for Core filters */
		Group dynFilter = new Group(parent, SWT.SHADOW_IN);
		dynFilter.setLayout(new GridLayout());
		dynFilter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		dynFilter.setText(Messages.SDKPluginCategory_8); 
		toolkit.adapt(dynFilter);

		/* Container for the core buttons */
		final Composite control = toolkit.createComposite(dynFilter, SWT.NONE);
		control.setLayout(new GridLayout(3, false));
		control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		
		/* Button Multicore */
		final Button btnMulticore = toolkit.createButton(control, Messages.SDKPluginCategory_9, SWT.CHECK);
		btnMulticore.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// Only refreshes; the filter below reads the box's state at each refresh.
		btnMulticore.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (!SDKPluginCategory.this.isClearingFilters()) {
					viewer.refresh();
				}
			}
		});
		btnMulticore.setToolTipText(Messages.SDKPluginCategory_10);
		
		SDKPluginCategory.this.filters.add(btnMulticore);
		// When checked, only entries with more than one value in prop pass; for example
		// "cm4;cm0plus" splits into 2. While checked, an entry without prop does not pass.
		filter = new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				Assert.isTrue(element instanceof SDKPluginInfo);

				SDKPluginInfo pInfo = (SDKPluginInfo) element;
				if (btnMulticore.getSelection()) {
					if (pInfo.getProperties().get(prop) != null
							&& pInfo.getProperties().get(prop).split(METADATA_SEPARATOR).length > 1)
						return true;
					return false;
				}
				return true;
			}
		};
		viewer.addFilter(filter);
		viewerFilters.add(filter);
		
		Label separator = toolkit.createLabel(control, "", SWT.SEPARATOR | SWT.HORIZONTAL); //$NON-NLS-1$
		separator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));

		/* Button All */
		btnAll = toolkit.createButton(control, Messages.SDKPluginCategory_1, SWT.RADIO);
		btnAll.setToolTipText(Messages.SDKPluginCategory_4);
		// All starts selected, which matches the empty filter map.
		btnAll.setSelection(true);

		for (final String keyword : sortedList) {
			// Keywords whose capitalized form contains "-Nodsp" get no radio, e.g. "cm33-nodsp"
			// becomes "Cm33-Nodsp" and is skipped.
			if (capitalizeString(keyword).contains("-Nodsp"))
				continue;
			// Label only: "cm0plus" capitalizes to "Cm0plus" and shows as "Cm0+", while the map
			// key stays the raw keyword.
			String text = capitalizeString(keyword).replace("plus", "+").replace("-Nodsp", " (No DSP)");
			final Button btn = toolkit.createButton(control, text, SWT.RADIO);
			btn.setToolTipText(Messages.SDKPluginCategory_17 + text + Messages.SDKPluginCategory_18);
				
			btn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Writes the radio's current state, so a radio reported as deselected sets its
					// keyword to false and stops restricting.
					filters.put(keyword, btn.getSelection());
					if (!SDKPluginCategory.this.isClearingFilters()) {
						viewer.refresh();
					}
				}
			});
			SDKPluginCategory.this.filters.add(btn);
		}
	}
	
	/** Helper that lower-cases the string and sets the first letter of each word to uppercase
	 * 
	 * @param string
	 *            the string to capitalize (words are separated by whitespace,
	 *            '.', '\'', '-' or '_')
	 * @return the manipulated string
	 */
	public static String capitalizeString(String string) {
		// Example: "cortex-m4 core" gives "Cortex-M4 Core"; digits neither start nor end a word,
		// so "4abc" gives "4Abc".
		char[] chars = string.toLowerCase().toCharArray();
		boolean found = false;
		for (int i = 0; i < chars.length; i++) {
			if (!found && Character.isLetter(chars[i])) {
				chars[i] = Character.toUpperCase(chars[i]);
				found = true;
			} else {
				if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'' || chars[i] == '-'
						|| chars[i] == '_') {
					// A separator ends the word, so the next letter is upper-cased.
					found = false;
				}
			}
		}
		return String.valueOf(chars);
	}

    /**
     * Flash and RAM sliders share one three-column composite; clearing the list first means only
     * these two are restored by clearFilters.
     */
    protected void buildMemoryFilters(FormToolkit toolkit, Composite parent, String flashProp, String ramProp) {
        final Composite memoryFilters = toolkit.createComposite(parent);
        memoryFilters.setLayout(new GridLayout(3, false));
        memoryFilters.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        sliders.clear();

        buildSlider(toolkit, memoryFilters, Messages.SDKPluginCategory_19, Messages.SDKPluginCategory_20, flashProp);
        buildSlider(toolkit, memoryFilters, Messages.SDKPluginCategory_21, Messages.SDKPluginCategory_22, ramProp);

    }

    /**
     * The range runs from 0 to the largest positive value of property among the plugins, or 0 if
     * there is none, and both bounds are saved as widget data for clearFilters. Its filter passes
     * entries lacking the property and otherwise keeps values within the slider's current bounds,
     * inclusive. Two text fields mirror the bounds and write typed values back when they lose
     * focus.
     */
    private void buildSlider(final FormToolkit toolkit, Composite parent, String minLabel, String maxLabel, final String property) {
        int max = getSliderValue(property, true);
        final int min = 0;

        final RangeSlider hRangeSlider = new RangeSlider(parent, SWT.HORIZONTAL);
        GridData gd = new GridData(SWT.FILL, GridData.CENTER, true, false, 1, 2);
        hRangeSlider.setLayoutData(gd);
        hRangeSlider.setExtrema(0, max);
        hRangeSlider.setUpperValue(max);
        hRangeSlider.setLowerValue(min);
        hRangeSlider.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLUE));
        hRangeSlider.setData(KEY_SLIDER_DEFAULT_LOWER, min);
        hRangeSlider.setData(KEY_SLIDER_DEFAULT_UPPER, max);
        hRangeSlider.setToolTipText(Messages.SDKPluginCategory_23);
        sliders.add(hRangeSlider);

        ViewerFilter filter = new ViewerFilter() {
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                Assert.isTrue(element instanceof SDKPluginInfo);

                SDKPluginInfo pInfo = (SDKPluginInfo) element;
                if (pInfo.getProperties().get(property) == null) {
                    return true;
                }
                // Example: bounds 0 to 512 keep a value of 512 and drop 1024.
                int item = Integer.parseInt(pInfo.getProperties().get(property));
                if(item < hRangeSlider.getLowerValue() || item > hRangeSlider.getUpperValue()) {
                    return false;
                }
                return true;
            }
        };
        viewer.addFilter(filter);
        viewerFilters.add(filter);
        Label hLabelLower = toolkit.createLabel(parent, minLabel, SWT.NONE);
        hLabelLower.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false, 1, 1));
        final Text hTextLower = toolkit.createText(parent, "", SWT.NONE); //$NON-NLS-1$
        hTextLower.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false, 1, 1));
        hTextLower.setText(hRangeSlider.getLowerValue() + ""); //$NON-NLS-1$
        hTextLower.addFocusListener(new FocusListener() {
            
            @Override
            public void focusLost(FocusEvent e) {
                try {
                    // Example with max 1024: typing 256 sets the lower bound, while 2048 or
                    // non-numeric text goes to the catch and resets both the field and the bound
                    // to 0.
                    final int value = Integer.valueOf(hTextLower.getText());
                    if(value < 0 || value > max) {
                        throw new NumberFormatException();
                    }
                    hRangeSlider.setLowerValue(value);
                    if (!SDKPluginCategory.this.isClearingFilters()) {
                        viewer.refresh();
                    }
                } catch (NumberFormatException e1) {
                    hTextLower.setText(String.valueOf(min));
                    hRangeSlider.setLowerValue(min);
                }
            }
            
            @Override
            public void focusGained(FocusEvent e) {
            }
        });
        hTextLower.setToolTipText(Messages.SDKPluginCategory_26);

        Label hLabelUpper = toolkit.createLabel(parent, maxLabel, SWT.NONE);
        hLabelUpper.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false, 1, 1));
        final Text hTextUpper = toolkit.createText(parent, "", SWT.NONE); //$NON-NLS-1$
        hTextUpper.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false, 1, 1));
        hTextUpper.setText(hRangeSlider.getUpperValue() + ""); //$NON-NLS-1$
        hTextUpper.setToolTipText(Messages.SDKPluginCategory_29);
        hTextUpper.addFocusListener(new FocusListener() {
            
            @Override
            public void focusLost(FocusEvent e) {
                try {
                    // Out-of-range or non-numeric text restores the upper bound to max, e.g. 2048
                    // with max 1024 resets to 1024.
                    final int value = Integer.valueOf(hTextUpper.getText());
                    if (value < 0 || value > max || value < min) {
                        throw new NumberFormatException();
                    }
                    hRangeSlider.setUpperValue(value);
                    if (!SDKPluginCategory.this.isClearingFilters()) {
                        viewer.refresh();
                    }
                } catch (NumberFormatException e1) {
                    hTextUpper.setText(String.valueOf(max));
                    hRangeSlider.setUpperValue(max);
                }
            }
            
            @Override
            public void focusGained(FocusEvent e) {
            }
        });
    
        // Keeps both text fields in step with the slider and refreshes the viewer unless a reset
        // is in progress.
        hRangeSlider.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	hTextLower.setText(hRangeSlider.getLowerValue() + ""); //$NON-NLS-1$
                hTextUpper.setText(hRangeSlider.getUpperValue() + ""); //$NON-NLS-1$
                if (!SDKPluginCategory.this.isClearingFilters()) {
                    viewer.refresh();
                }
            }
        });
    
        // While dragging, only the texts update; filtering waits for the selection event.
        hRangeSlider.addMouseMoveListener(new MouseMoveListener() {
            @Override
            public void mouseMove(MouseEvent e) {
                if (hRangeSlider.getDragDetect()) {
                	hTextLower.setText(hRangeSlider.getLowerValue() + ""); //$NON-NLS-1$
                	hTextUpper.setText(hRangeSlider.getUpperValue() + ""); //$NON-NLS-1$
                }
            }
        });
    }

    /**
     * With isMax, returns the largest positive integer value of prop across plugins, otherwise the
     * smallest; missing, zero and negative values are skipped, and unparsable ones are logged and
     * skipped. Example: "512", "0", "abc" and "1024" give 1024 with isMax; with no usable value
     * the result stays at its start, 0 or Integer.MAX_VALUE.
     */
    private int getSliderValue(final String prop, final boolean isMax) {
        int value = isMax ? 0 : Integer.MAX_VALUE;
    
        for (SDKPluginInfo plugin: getPlugins()) {
            try {
                if (plugin.getProperties().get(prop) == null) {
                    continue;
                }
                final int item = Integer.parseInt(plugin.getProperties().get(prop));
                if (item <= 0) {
                    continue;
                }
                if (isMax) {
                    if (item >= value)
                        value = item;
                } else {
                    if (item <= value)
                        value = item;
                }
    
            } catch (NumberFormatException e) {
                Reporter.log(e);
            }
        }
        return value;
    }

	/**
	 * Drops every widget reference and stored filter but keeps the plugin list; viewer is null
	 * afterwards, so setViewer must come before clearFilters or any build method.
	 */
	public void clearUI() {
		sliders.clear();
		viewer = null;
		filters.clear();
		viewerFilters.clear();
		searchText = null;
	}

	/**
	 * True only when a site URI is known and differs from uri; a null siteURI always gives false.
	 */
	public boolean needsUpdate(URI uri) {
		if (siteURI != null) {
			if (!siteURI.equals(uri)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SDKPluginCategory) {
			return getName().equals(((SDKPluginCategory)obj).getName());
		}
		// Objects that are not categories fall back to identity comparison.
		return super.equals(obj);
	}
	
	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	/**
	 * Disposes each entry's image and references but leaves the entries in the list.
	 */
	public void dispose() {		
		plugins.forEach(pluginInfo -> {
			pluginInfo.dispose();
		});
	}
	
	/**
	 * Keywords for buildKeywordsFilter, supplied by the subclass.
	 */
	public abstract Set<String> getFilters();
	
	/**
	 * Called by the keyword filter with its map of checked keywords.
	 */
	public abstract boolean select(SDKPluginInfo pInfo, Map<String, Boolean> filters);
	
	public abstract boolean search(SDKPluginInfo pInfo, Text searchText);
	
	public abstract void buildFilters(FormToolkit toolkit, Composite parent);
	
	public Text getSearchText() {
		return searchText;
	}
	
	public abstract int compare(SDKPluginInfo info1, SDKPluginInfo info2, int column) ;

	public abstract String getToolTipText(SDKPluginInfo element);
	
	public abstract String adaptColumnName(String element);
	
	public abstract String getSearchToolTip();
}
