/*
 * Shows the SDK manifest in one form page of five widgets: one for the Manifest object itself,
 * then tables for compilers, debug parameters, release parameters and toolchain options. loadModel
 * takes the live collections from the manifest through factory, wraps each element in a property
 * type and keys each list in inputs by its property class; load then hands every widget the entry
 * for its class. store runs the other way, clearing each collection kept in a field and refilling
 * it from the matching table. loadModel must therefore run before store, and a field left null
 * makes store skip that table.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.CompilerPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.OptionPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ParamDebugPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ParamReleasePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.AbstractWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.IdentifiableWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class SDKManifestPage extends AbstractFormPage {

    /**
     * Toolchain settings whose option list the options table rewrites in store.
     */
    private ToolchainSettingType settings;

    /**
     * Parameter list of the debug configuration, kept from loadModel so store can write the debug
     * table back into the manifest.
     */
    private DebugConfigurationType.Params paramsDebug;

    private DebugConfigurationType.Params paramsRelease;

    /**
     * Compilers collection of the manifest, or null when factory finds none, in which case
     * compiler edits are not written back.
     */
    private Manifest.Compilers compilers;

    //Constructor
    public SDKManifestPage(SDKEditor editor, Image image) {
        super(editor, "sdk.editor.manifest", Messages.SDKManifestPage_1,
                Messages.SDKManifestPage_2, image);
    }

    @Override
    public void createPartControl(Composite parent) {
        // The parent builds the form and the client composite that every widget below is placed
        // in.
        super.createPartControl(parent);

        // A failure while building or loading is logged, and the widgets already added stay on the
        // page.
        try {
            AbstractWidget widget;

            // Widgets are loaded, initialized and validated in the order they are added to
            // widgets.
            widget = new IdentifiableWidget(this, client, Manifest.class);
            widgets.add(widget);
            
            widget = new PropertiesWidget(this, client, Messages.SDKManifestPage_9,
                    Messages.SDKManifestPage_10, CompilerPropertyType.class,
                    true, false);
            widgets.add(widget);

            widget = new PropertiesWidget(this, client, Messages.SDKManifestPage_3,
                    Messages.SDKManifestPage_4, ParamDebugPropertyType.class,
                    true, false);
            widgets.add(widget);

            widget = new PropertiesWidget(this, client, Messages.SDKManifestPage_5,
                    Messages.SDKManifestPage_6, ParamReleasePropertyType.class,
                    true, false);
            widgets.add(widget);

            widget = new PropertiesWidget(this, client, Messages.SDKManifestPage_7,
                    Messages.SDKManifestPage_8, OptionPropertyType.class, true,
                    false);
            widgets.add(widget);

            // Loading comes after every widget exists so each one gets its input, and reflow then
            // lays out the form again for the filled widgets.
            load();
            getForm().reflow(true);
        } catch (Exception e) {
            Reporter.log(e);
        }
    }

    @Override
    public void load() {
        // Disable dirty checking while loading model.
        this.setDisabledCheck(true);

        // loadModel refreshes the fields and inputs before any widget reads its input.
        loadModel();

        for (AbstractWidget widget : widgets) {
            widget.setInput(inputs.get(widget.getPropertyClass()));
            widget.initialize();
        }

        // Dirty checking comes back only after every widget is initialized, so filling the widgets
        // does not count as an edit.
        this.setDisabledCheck(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void store() {
        for (AbstractWidget widget : widgets) {

            // Only list-backed table widgets are written back here.
            if (widget.getInput() instanceof List && // for propertiestablewidget input is a list
            widget.getInput() instanceof List) // only these widgets are handled here
            {
                Class<AbstractPropertyType> clz = widget.getPropertyClass();
                List<AbstractPropertyType> input = (List<AbstractPropertyType>) widget
                        .getInput();

                // The property class of the table picks its target collection; three option rows,
                // for example, clear the manifest option list and add the three OptionType objects
                // their getAdapter returns, so a row deleted in the table is deleted from the
                // manifest as well.
                if (OptionPropertyType.class.equals(clz)) {
                    if (settings != null) {
                        settings.getOption().clear();
                        for (AbstractPropertyType property : input) {
                            settings.getOption().add(
                                    property
                                            .getAdapter(OptionType.class));
                        }
                    }
                } else if (ParamDebugPropertyType.class.equals(clz)) {
                    // Null means the manifest had no debug configuration at load time, and the
                    // edits in this table are dropped.
                    if (paramsDebug != null) {
                        paramsDebug.getParams().clear();
                        for (AbstractPropertyType property : input) {
                            paramsDebug.getParams().add(
                                    property
                                            .getAdapter(ParamType.class));
                        }
                    }
                } else if (ParamReleasePropertyType.class.equals(clz)) {
                    if (paramsRelease != null) {
                        paramsRelease.getParams().clear();
                        for (AbstractPropertyType property : input) {
                            paramsRelease.getParams().add(
                                    property
                                            .getAdapter(ParamType.class));
                        }
                    }
                } else if (CompilerPropertyType.class.equals(clz)) {
                    // Compiler rows are written back only when the manifest had a compilers
                    // collection at load time.
                    if (compilers != null) {
                        compilers.getCompiler().clear();
                        for (AbstractPropertyType property : input) {
                            compilers
                                    .getCompiler()
                                    .add(property
                                            .getAdapter(CompilerType.class));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadModel() {
        List<AbstractPropertyType> input;
        DebugConfigurationType config;

        // The Manifest itself is the input registered under Manifest.class.
        inputs.put(Manifest.class, manifest);

        input = new ArrayList<AbstractPropertyType>();
        compilers = factory.getCompilers(manifest);
        input = new ArrayList<AbstractPropertyType>();
        // With no compilers collection no list is registered, so the compiler table gets no fresh
        // input.
        if (compilers != null) {
            for (CompilerType compiler : compilers.getCompiler()) {
                input.add(new CompilerPropertyType(compiler));
            }
            inputs.put(CompilerPropertyType.class, input);
        }

        // The debug and release parameter tables differ only in the configuration id passed here
        // and in the property type that wraps each parameter.
        config = factory.getDebugConfig(
                "com.crt.advproject.config.exe.debug", manifest);
        input = new ArrayList<AbstractPropertyType>();
        // The live Params object is kept so store() can replace its contents in place; a null here
        // leaves the debug table without an input, as does a manifest without that configuration.
        paramsDebug = config != null ? config.getParams() : null;
        if (paramsDebug != null) {
            for (ParamType param : paramsDebug.getParams()) {
                input.add(new ParamDebugPropertyType(param));
            }

            inputs.put(ParamDebugPropertyType.class, input);
        }

        config = factory.getDebugConfig(
                "com.crt.advproject.config.exe.release", manifest);
        input = new ArrayList<AbstractPropertyType>();
        paramsRelease = config != null ? config.getParams() : null;
        if (paramsRelease != null) {
            for (ParamType param : paramsRelease.getParams()) {
                input.add(new ParamReleasePropertyType(param));
            }

            inputs.put(ParamReleasePropertyType.class, input);
        }

        // Unlike the other tables, the options list is always registered, even when empty.
        input = new ArrayList<AbstractPropertyType>();
        settings = factory.getMCUXpressoToolchainSettings(manifest);
        for (OptionType option : settings.getOption()) {
            input.add(new OptionPropertyType(option));
        }
        inputs.put(OptionPropertyType.class, input);
    }

    @Override
    public void validate() {
        // Validation is left to each widget, in creation order.
        for (AbstractWidget widget : widgets) {
            widget.validate();
        }
    }
}
