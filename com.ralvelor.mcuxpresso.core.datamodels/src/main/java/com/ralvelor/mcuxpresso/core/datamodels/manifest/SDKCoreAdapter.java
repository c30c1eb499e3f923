/*
 * Wraps a manifest core, reporting its feature flags, mapping its core kind to the interface's
 * Type, looking up the matching ICortex and listing its slave roles.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * SDK Core Wrapper
 *
 */
public final class SDKCoreAdapter extends SDKIdentifiableAdapter implements IGenericSdkCore {

	public SDKCoreAdapter(CoreType core) {
		super(core);
	}

	@Override
	public boolean hasFPU() {
		// The FPU flag is returned as read, with no default, unlike the four flags below.
		return ((CoreType) wrappedJaxbObject).isFpu();
	}

	@Override
	public boolean hasDSP() {
		// An absent dsp value counts as false; SAU, TZ and MPU follow the same rule.
		return Objects.requireNonNullElse(((CoreType) wrappedJaxbObject).isDsp(), false);
	}

	@Override
	public boolean hasSAU() {
		return Objects.requireNonNullElse(((CoreType) wrappedJaxbObject).isSau(), false);
	}

	@Override
	public boolean hasTz() {
		return Objects.requireNonNullElse(((CoreType) wrappedJaxbObject).isTz(), false);
	}

	@Override
	public boolean hasMPU() {
		return Objects.requireNonNullElse(((CoreType) wrappedJaxbObject).isMpu(), false);
	}

	public Type getType() {
		CoreEnum jaxbType = ((CoreType) wrappedJaxbObject).getType();
		// Only eight core kinds have a Type; any other enum value yields null.
		switch (jaxbType) {
			case CM_0:
				return Type.cm0;
			case CM_0_PLUS:
				return Type.cm0plus;
			case CM_3:
				return Type.cm3;
			case CM_23:
				return Type.cm23;
			case CM_33:
				return Type.cm33;
			case CM_33_NODSP:
				return Type.cm33_nodsp;
			case CM_4:
				return Type.cm4;
			case CM_7:
				return Type.cm7;
			default:
				return null;
		}
	}

	@Override
	public ICortex getCortex() {
		try {
			// Looked up by the string from the core enum's value(); any exception is logged and
			// null is returned.
			return CortexDatabase.getInstance().getCortex(((CoreType) wrappedJaxbObject).getType().value());
		} catch (Exception ex) {
			Reporter.log(ex);
			return null;
		}
	}

	public Map<String, String> getSlaveRoles() {
		Map<String, String> res = new HashMap<>();
		List<RoleType> roles = ((CoreType) wrappedJaxbObject).getSlaveRoles();
		for (RoleType role : roles) {
			// Keyed by role id; if two roles share an id, the later name wins.
			res.put(role.getId(), role.getName());
		}
		return res;
	}

	@Override
	public CoreType getObject() {
		return (CoreType) wrappedJaxbObject;
	}
}
