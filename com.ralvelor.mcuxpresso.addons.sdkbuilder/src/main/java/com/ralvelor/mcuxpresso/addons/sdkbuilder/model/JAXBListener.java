/*
 * Cleans a manifest's JAXB objects just before each one is written, so empty or unwanted parts are
 * left out of the XML. When the listener is set on a Marshaller, JAXB calls beforeMarshal once for
 * each object it is about to write. That method first applies the cleanup for the object's
 * concrete type, then a second cleanup for any IdentifiableType. Empty wrappers and lists are
 * removed by setting their backing fields to null through nullField and getField. The changes are
 * made to the live objects, so the in-memory manifest stays altered after marshalling.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableBase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForBoard;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForComponent;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForDevice;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForExample;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForKSDK;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableForToolchain;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableWithDefines;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TotalMemoryType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Marshaller;

/**
 * Listener of JAXB marshall. The class is used to clean data from the null and empty values.
 *
 */
public class JAXBListener extends Marshaller.Listener {

    /**
     * Used only to recompute a device's total memory from its memory blocks.
     */
    private ManifestFactory factory;
    /**
     * Null when the no-argument constructor is used; that null is what turns off toolchain and
     * compiler pruning in beforeMarshal.
     */
    private Manifest manifest;


    /**
     * With a manifest, toolchain and compiler references that the manifest does not declare are
     * also removed; the no-argument form skips that pruning.
     */
    public JAXBListener(Manifest manifest) {
        this.manifest = manifest;
        this.factory = new ManifestFactory();
    }


    /**
     * Leaves manifest null, so only empty-value cleanup and version defaults apply.
     */
    public JAXBListener() {
        this.factory = new ManifestFactory();
    }

    /**
     * The type checks below form one else-if chain, so an object matching several of these classes
     * gets only the first matching branch. Reordering the branches changes which cleanup runs.
     */
    @Override
    public void beforeMarshal(Object source) {

        if (source instanceof ComponentType) {
            ComponentType component = (ComponentType) source;

            if (component.getDevices().isEmpty()) {
                // Reflection sets the backing field to null, which is not possible through the
                // list getter.
                nullField(source, "devices");
            }

            if (component.getDependency().isEmpty()) {
                nullField(source, "dependency");
            }

            if (component.getDeviceCores().isEmpty()) {
                nullField(source, "deviceCores");
            }

        } else if (source instanceof DeviceType.EvaluationBoards) {
            // Each board whose name is null, or whose name turns into an empty string, is dropped.
            // For example, boards named "a" and "" leave only "a".
            DeviceType.EvaluationBoards eb = (DeviceType.EvaluationBoards) source;

            // Boards are collected first and removed afterwards, so the list is never changed
            // while it is being iterated.
            List<Object> toRemove = new ArrayList<>();
            for (DeviceType.EvaluationBoards.EvaluationBoard board : eb.getEvaluationBoard()) {
                if (board.getName() == null || board.getName().toString().isEmpty()) {
                    toRemove.add(board);
                }
            }

            eb.getEvaluationBoard().removeAll(toRemove);

        } else if (source instanceof Manifest) {
            Manifest manifest = (Manifest) source;

            // The wrapper is checked for null first because an absent section has no definition
            // list to test. Only a present but empty wrapper is removed.
            if (manifest.getExternalDefinitions() != null && manifest.getExternalDefinitions().getDefinition().isEmpty()) {
                nullField(source, "externalDefinitions");
            }
        } else if (source instanceof SourceType) {
            SourceType sourceType = (SourceType) source;

            if (sourceType.getDeviceCores().isEmpty()) {
                nullField(source, "deviceCores");
            }

            if (sourceType.getCondition().isEmpty()) {
                nullField(source, "condition");
            }

            // Target path is cleared through its setter, so an empty value is not written as an
            // empty attribute or element.
            if (sourceType.getTargetPath() != null && sourceType.getTargetPath().isEmpty()) {
                sourceType.setTargetPath(null);
            }

            if (sourceType.getToolchain() != null && sourceType.getToolchain().isEmpty()) {
                nullField(source, "toolchain");
            }

            if (sourceType.getCompiler() != null && sourceType.getCompiler().isEmpty()) {
                nullField(source, "compiler");
            }
        }else if (source instanceof CoreType) {
            CoreType coreType = (CoreType) source;

            // Slave roles are removed when the list is empty.
            if (coreType.getSlaveRoles().isEmpty()) {
                nullField(source, "slaveRoles");
            }

            // Only the first memory entry is checked. With [m0 having 0 blocks, m1 having 3], the
            // whole memory field is still nulled.
            if (coreType.getMemory().isEmpty() || coreType.getMemory().get(0).getMemoryBlock().isEmpty()) {
                nullField(source, "memory");
            }

        }else if (source instanceof BoardType) {
            BoardType boardType = (BoardType) source;

            // Boards use the same first-entry memory rule as cores.
            if (boardType.getMemory().isEmpty() || boardType.getMemory().get(0).getMemoryBlock().isEmpty()) {
                nullField(source, "memory");
            }

            // Defines and metadata are dropped only when their wrapper exists and holds no
            // entries.
            if (boardType.getDefines() != null && boardType.getDefines().getDefine().isEmpty()) {
                nullField(source, "defines");
            }

            if (boardType.getMetadataSet() != null && boardType.getMetadataSet().getMetadata().isEmpty()) {
                nullField(source, "metadataSet");
            }

        }else if (source instanceof DeviceType) {
            DeviceType deviceType = (DeviceType) source;

            // Total memory is recomputed from the device's memory blocks on every marshal and
            // replaces any stored value.
            TotalMemoryType totalmemory = factory.createTotalMemory(factory.getDeviceMemoryBlocks(deviceType));


            deviceType.setTotalMemory(totalmemory);

            // The setter is used here instead of reflection; an empty toolchain-settings wrapper
            // is removed.
            if (deviceType.getToolchainSettings() != null && deviceType.getToolchainSettings().getToolchainSetting().isEmpty()) {
                deviceType.setToolchainSettings(null);
            }

        }else if (source instanceof DebugConfigurationType) {
            DebugConfigurationType config = (DebugConfigurationType) source;

            // Debug configurations and their reference type get the same cleanup of empty params,
            // scripts and drivers wrappers.
            if (config.getParams() != null && config.getParams().getParams().isEmpty()) {
                nullField(source, "params");
            }

            if (config.getScripts() != null && config.getScripts().getScript().isEmpty()) {
                nullField(source, "scripts");
            }

            if (config.getDrivers() != null && config.getDrivers().getDriver().isEmpty()) {
                nullField(source, "drivers");
            }
        }
        else if (source instanceof DebugConfigurationRefType) {
            // Same cleanup as the full debug configuration type above.
            DebugConfigurationRefType config = (DebugConfigurationRefType) source;

            if (config.getParams() != null && config.getParams().getParams().isEmpty()) {
                nullField(source, "params");
            }

            if (config.getScripts() != null && config.getScripts().getScript().isEmpty()) {
                nullField(source, "scripts");
            }

            if (config.getDrivers() != null && config.getDrivers().getDriver().isEmpty()) {
                nullField(source, "drivers");
            }
        }

        // Not an else-branch: identifiable objects also get this cleanup after the type-specific
        // one above.
        if (source instanceof IdentifiableType) {
            IdentifiableType type = (IdentifiableType) source;

            // Runs for any identifiable object, including ones already handled by a type-specific
            // branch above.
            if (type.getDefines() != null && type.getDefines().getDefine().isEmpty()) {
                nullField(source, "defines");
            }

            if (type.getMetadataSet() != null && type.getMetadataSet().getMetadata().isEmpty()) {
                nullField(source, "metadataSet");
            }

            // An empty version becomes null here, so the default-version step below treats it the
            // same as a missing one.
            if (type.getVersion() != null && type.getVersion().isEmpty()) {
                type.setVersion(null);
            }

            //remove unused elements based on toolchains
            if (type.getToolchain() != null && type.getToolchain().isEmpty()) {
                nullField(source, "toolchain");
            }else if(manifest != null){
                List<ToolchainType> toRemove = new ArrayList<>();
                // For example, the object lists toolchains [A, B] and the manifest declares [A]. B
                // is collected and removed, leaving [A].
                for (ToolchainType item : type.getToolchain()) {
                    // contains() compares by equals against the manifest's own list. If the
                    // manifest has no toolchains section, nothing is removed.
                    if(manifest.getToolchains() != null && !manifest.getToolchains().getToolchain().contains(item)){
                        toRemove.add(item);
                    }
                }
                // removeAll drops every element equal to a collected item, so duplicates of an
                // undeclared toolchain all go.
                type.getToolchain().removeAll(toRemove);

                // Pruning can empty the list, so the empty check is repeated.
                if (type.getToolchain() != null && type.getToolchain().isEmpty()) {
                    nullField(source, "toolchain");
                }
            }

            // Compilers follow the same pattern as toolchains: remove when empty, otherwise prune
            // against the manifest's compilers and check again.
            if (type.getCompiler() != null && type.getCompiler().isEmpty()) {
                nullField(source, "compiler");
            }else if(manifest != null){
                List<CompilerType> toRemove = new ArrayList<>();
                for (CompilerType item : type.getCompiler()) {
                    if(manifest.getCompilers() != null && !manifest.getCompilers().getCompiler().contains(item)){
                        toRemove.add(item);
                    }
                }
                type.getCompiler().removeAll(toRemove);

                if (type.getCompiler() != null && type.getCompiler().isEmpty()) {
                    nullField(source, "compiler");
                }
            }

            //default version handling
            if (type instanceof IdentifiableForDevice) {
                // Device and board versions are overwritten with "1.0.0" whatever they held.
                // Components, KSDK and toolchain objects get "1.0.0" only when the version is
                // blank.
                type.setVersion("1.0.0");
            }else if (type instanceof IdentifiableForBoard) {
                // Boards lose their fullName in the output.
                nullField(source, "fullName");
                type.setVersion("1.0.0");
            } else if (type instanceof IdentifiableForComponent) {
                if(type.getVersion() == null || type.getVersion().isEmpty()){
                    type.setVersion("1.0.0");
                }
            } else if (type instanceof IdentifiableForExample) {
                // Examples are written without a version or fullName.
                nullField(source, "version");
                nullField(source, "fullName");
            } else if (type instanceof IdentifiableForKSDK) {
                nullField(source, "fullName");
                if(type.getVersion() == null || type.getVersion().isEmpty()){
                    type.setVersion("1.0.0");
                }
            } else if (type instanceof IdentifiableForToolchain) {
                if(type.getVersion() == null || type.getVersion().isEmpty()){
                    type.setVersion("1.0.0");
                }
            } else if (type instanceof IdentifiableBase) {
                // This branch and the next one only run when none of the more specific
                // identifiable types above matched.
                nullField(source, "version");
                nullField(source, "fullName");
            } else if (type instanceof IdentifiableWithDefines) {
                nullField(source, "version");
                nullField(source, "fullName");
            }
        }
    }

    /**
     * Set field on XSD object to null.
     */
    private void nullField(Object object, String fieldName) {
        // On failure the field keeps its value, the exception is logged and marshalling continues.
        try {
            // The field may be declared on a superclass of the generated class, so the lookup
            // walks up the hierarchy.
            Field prop = getField(object.getClass(), fieldName);
            // Needed because the fields are not public.
            prop.setAccessible(true);
            // A primitive field cannot take null. In that case Field.set throws
            // IllegalArgumentException, which is caught below, and the field keeps its value.
            prop.set(object, null);
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            Reporter.log(e);
        }
    }

    /**
     * Get field recursively, searching the class and then its superclasses.
     */
    private Field getField(Class clazz, String fieldName) throws NoSuchFieldException {
        // getDeclaredField sees private fields but only those declared in this exact class. That
        // is why the search recurses into the superclass.
        try {
            return clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            Class superClass = clazz.getSuperclass();
            if (superClass == null) {
                // Rethrown only after every superclass up to Object has been searched.
                throw e;
            } else {
                // The first class up the chain that declares the name wins, so a subclass field
                // hides a superclass field of the same name.
                return getField(superClass, fieldName);
            }
        }
    }
}
