/*
 * Produces identifiers for new manifest model objects by checking the object's runtime type. Some
 * types get a fixed constant, some get their name or a sanitized form of it, option types get
 * their id plus a generated suffix, and all others get a generated id. generateId hashes the class
 * name, descriptive fields, hash code and current time with SHA-256 into hex prefixed by the
 * simple class name. As a result, calls on the same object in different milliseconds give
 * different ids.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

/**
 * Generates IDs for manifest objects.
 */
public class SDKIdentifierProvider {


	public static final String ID_COMPILER_GCC = "compiler.gcc"; //$NON-NLS-1$

	public static final String ID_SETTINGS_COM_NXP_MCUXPRESSO = "com.ralvelor.mcuxpresso"; //$NON-NLS-1$

	public static final String ID_BUILD_CONFIG_COM_NXP_MCUXPRESSO = ID_SETTINGS_COM_NXP_MCUXPRESSO + ".ide.build_config"; //$NON-NLS-1$


	/**
	 * Returns null, after logging, when digest generation throws for an option or an unlisted
	 * type. The other branches return the object's fields as they are, including a null name.
	 */
	public static String getNewElementId(Object type) {

			if(type instanceof RoleType) {
				return ((RoleType)type).getName();
			} else if(type instanceof CompilerType) {
				return ID_COMPILER_GCC;
			} else if (type instanceof ToolchainType) {
				return ToolchainEnum.MCUXPRESSO.value();
			} else if (type instanceof ExampleType) {
				ExampleType example = (ExampleType)type;
				String id = example.getCategory()+"_"+example.getName(); //$NON-NLS-1$
				// Each run of characters outside [a-zA-Z0-9_] becomes one underscore. For example,
				// category "driver examples" with name "uart/polling" gives
				// "driver_examples_uart_polling".
				return id.replaceAll("[^a-zA-Z0-9_]+","_").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (type instanceof PackageType) {
				PackageType pkg = (PackageType)type;
				return pkg.getName();
			} else if (type instanceof BoardType) {
				// Unlike examples, disallowed characters are removed rather than replaced, so
				// "Eval-Board 2" becomes "evalboard2".
				return ((BoardType)type).getName().replaceAll("[^a-zA-Z0-9_]+","").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (type instanceof DeviceType) {
				return ((DeviceType)type).getFullName();
			} else if (type instanceof MemoryBlockType) {
				return ((MemoryBlockType)type).getName();
			} else if (type instanceof ToolchainSettingType) {
				return ID_SETTINGS_COM_NXP_MCUXPRESSO;
			} else if (type instanceof Manifest) {
				return ((Manifest)type).getName();
			} else if (type instanceof BuildConfigurationType) {
				// For example, build configuration "Debug" gives
				// "com.ralvelor.mcuxpresso.ide.build_config.debug".
				return ID_BUILD_CONFIG_COM_NXP_MCUXPRESSO + "." + ((BuildConfigurationType)type).getName().toLowerCase(); //$NON-NLS-1$
			} else if (type instanceof OptionType) {
				try {
					// Gives "<option id>.OptionType.<hex>", so options with the same id still get
					// distinct identifiers.
					return ((OptionType)type).getId() + "." + generateId(type); //$NON-NLS-1$
				} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
					Reporter.log(e);
					return null;
				}
			} else {
				// other elements get a generated id
				try {
					return generateId(type);
				} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
					Reporter.log(e);
					return null;
				}
			}


	}

	/**
	 * For an IdentifiableType, the name must not be null because its bytes are read
	 * unconditionally; fullName, brief and version are optional. Strings are encoded with the
	 * platform default charset.
	 */
	public static String generateId(Object type) throws NoSuchAlgorithmException, UnsupportedEncodingException {
			MessageDigest md = MessageDigest.getInstance("SHA-256"); //$NON-NLS-1$
			md.update(type.getClass().getName().getBytes());

			if (type instanceof IdentifiableType) {
				IdentifiableType idType = (IdentifiableType)type;
				md.update(idType.getName().getBytes());

				if (idType.getFullName() != null)
					md.update(idType.getFullName().getBytes());

				if (idType.getBrief() != null)
					md.update(idType.getBrief().getBytes());

				if (idType.getVersion() != null)
					md.update(idType.getVersion().getBytes());
			} else {
				md.update(type.toString().getBytes());
			}

			md.update(("" + type.hashCode()).getBytes()); //$NON-NLS-1$
			// Mixing in the current time makes the result non-reproducible: the same object hashed
			// in another millisecond gets a new id.
			md.update(("" + Calendar.getInstance().getTimeInMillis()).getBytes()); //$NON-NLS-1$

			byte byteData[] = md.digest();

			// convert the digest bytes to hex
			StringBuffer hexString = new StringBuffer();
	    	// Integer.toHexString drops leading zeros, so a byte 0x0A gives "a" and 0xAB gives
	    	// "ab". The hex part is therefore 32 to 64 characters long.
	    	for (int i=0;i<byteData.length;i++) {
	    		hexString.append(Integer.toHexString(0xFF & byteData[i]));
	    	}

			return type.getClass().getSimpleName()+"."+ hexString.toString(); //$NON-NLS-1$
	}

}
