package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import com.ralvelor.mcuxpresso.trace.core.configure.EtmEtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmV4CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.NxpMtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.ui.forms.IManagedForm;

/** Class responsible for selecting appropriate {@link TargetForm} based on detected state.
 *
 */
public class TargetFormFactory {
	
	/*@formatter:off*/
	/** Returns TargetForm object that will create UI in the form, based on target configuration.
	 *  This method handles following cases 
	 *  <table >
	 *      <tr><th>configurer</th><th>returned class</th></tr>
	 *      <tr><td>EtmEtbTraceConfigurer + other ETM versions</td><td>EtmEtbTargetForm</td></tr>
	 *      <tr><td>EtmEtbTraceConfigurer + ETMv4</td><td>EtmV4TargetForm</td></tr>
	 *      <tr><td>MtbTraceConfigurer and MTB buffer available</td><td>MtbTargetForm</td></tr>
	 *      <tr><td>MtbTraceConfigurer and MTB buffer not available</td><td>MtbNoBufferTargetForm</td></tr>
	 *  </table>  
	 *  For any other configuration, returned object will be one that will create no UI elements.
	 */
	/*@formatter:on*/
	public static TargetForm getTargetForm(TraceConfigurer configurer, ITraceService etbService, IManagedForm managedForm) {

		// ETM is checked before MTB. Only ETMv4 components get their own form; every other ETM
		// version shares EtmEtbTargetForm. The casts hold because of the instanceof test.
		if (configurer instanceof EtmEtbTraceConfigurer) {
			if (configurer.getFeatures().getEtmCoreSightComponent() instanceof EtmV4CoreSightComponent) {
				return new EtmV4TargetForm((EtmEtbTraceConfigurer) configurer, managedForm, etbService);
			} else {
				return new EtmEtbTargetForm((EtmEtbTraceConfigurer) configurer, managedForm, etbService);
			}
		} else if ((configurer instanceof MtbTraceConfigurer) || (configurer instanceof NxpMtbTraceConfigurer)) {
			if (configurer.getFeatures().getMtbCoreSightComponent().foundBuffer()) {
				return new MtbTargetForm(configurer, managedForm, etbService);
			} else {
				// Without an MTB buffer, the form is built without the trace service.
				return new MtbNoBufferTargetForm(configurer, managedForm);
			}
		}

		// Any other configurer, including null (instanceof is false for null), ends here, so the
		// result is never null.
		return new NullTargetForm(etbService, managedForm);
	}
}
