package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes all preBuildStep elements before any postBuildStep elements. Within each list,
 * the step order is the list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "buildStepsType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
		"preBuildStep", "postBuildStep" })
public class BuildStepsType {

	protected List<BuildStepType> preBuildStep;
	protected List<BuildStepType> postBuildStep;

	/**
	 * Gets the value of the preBuildStep property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the preBuildStep property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPreBuildStep().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BuildStepType }
	 *
	 *
	 */
	public List<BuildStepType> getPreBuildStep() {
		// The list is created lazily, so callers can append steps without a null check.
		if (preBuildStep == null) {
			preBuildStep = new ArrayList<BuildStepType>();
		}
		return this.preBuildStep;
	}

	/**
	 * Gets the value of the postBuildStep property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the postBuildStep property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPostBuildStep().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BuildStepType }
	 *
	 *
	 */
	public List<BuildStepType> getPostBuildStep() {
		// The list is created lazily, so callers can append steps without a null check.
		if (postBuildStep == null) {
			postBuildStep = new ArrayList<BuildStepType>();
		}
		return this.postBuildStep;
	}

}
