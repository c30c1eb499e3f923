package com.ralvelor.mcuxpresso.core.datamodels.ui;

/*
 * @brief The class encapsulates the constants used in this bundle.
 */
public class CommonConstants {
	  /**
	   * The default split is 5:2, so components get about 71% of the space and the summary about
	   * 29%.
	   */
	  public static final int DEFAULT_COMPONENTS_WEIGTH = 5;
	  public static final int DEFAULT_SUMMARY_WEIGTH = 2;
	  public static final int MAX_VIEWER_WEIGTH = 1000;
	  public static final String SUMMARY_VISIBLE = "Summary.visible";
	  public static final String SASH_WEIGHT_COMPONENTS = "Sash.Weight.Components";
	  public static final String SASH_WEIGHT_SUMMARY = "Sash.Weight.Summary";
}
