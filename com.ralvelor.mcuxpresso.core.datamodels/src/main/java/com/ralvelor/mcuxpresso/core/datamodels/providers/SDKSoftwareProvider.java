/*
 * Static lookups over every manifest that SDKManifestProvider.getInstance() exposes. Each search
 * walks the providers in list order, then each provider's manifests, and returns the first hit, so
 * earlier manifests shadow later ones holding the same device, board or component. The device and
 * board lookups feed isDeviceAligned and getDeviceComponent. handleSources finds the manifest that
 * owns a component and hands the work to that manifest's provider. resolveDependencies scans a
 * board component's source files for quoted includes and adds the components that ship those
 * files.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class SDKSoftwareProvider {
    
    // Returns null when device and board come from the same manifest, otherwise the device's manifest
    static public ISDKManifest isDeviceAligned(IGenericSdkBoard board, IGenericSdkDevice device)
    {
    	ISDKManifest deviceSDK = getDeviceManifest(device);
    	ISDKManifest boardSDK = getBoardManifest(board);
    	// If the board is in no manifest, the device's manifest is still returned. A device found
    	// in no manifest gives null, the same result as an aligned pair.
    	if(deviceSDK!=null && boardSDK!=null)
    	{
    		if(deviceSDK.equals(boardSDK))
    			return null;
    			else 
    				return deviceSDK;
    	}
    	return deviceSDK;
    }
    
    static public ISDKManifest getDeviceManifest(IGenericSdkDevice device)
    {
    	List<SDKManifestProvider> providers = SDKManifestProvider.getInstance();
		for (SDKManifestProvider provider : providers) {
			// Find manifest containing this device
			for (ISDKManifest curPack : provider.getManifests()) {
				// Matching goes through the list's contains, i.e. the device's equals method, not
				// a comparison of ids.
				if(curPack.getDevices().contains(device))
					return curPack;							
				}
			}
    	return null;
    }
    
    static public ComponentType getBoardComponent(ComplexDependenciesParams complexDependenciesParamsIds)
    {
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			for (ISDKManifest curPack : provider.getManifests()) {
				for (ComponentType ct : curPack.getComponents(ComponentTypeEnum.PROJECT_TEMPLATE, complexDependenciesParamsIds)) {
					// Only the project-template components the manifest returns for these
					// parameters are checked, and they are matched by name against boardId, not by
					// id.
					if (ct.getName().equals(complexDependenciesParamsIds.boardId)) {
						return ct;
					}
				}
			}
		}
		
		return null;
    }

	public static String DEVICE_TEMPLATE_ID_PREFIX="project_template.";
    
    static public ComponentType getDeviceComponent(ISDKManifest pack, IGenericSdkDevice device)
    { 
        
        // The trailing dot keeps a prefix from matching a longer id: for id X1 the prefix
        // project_template.X1. matches project_template.X1.foo but not project_template.X10.foo,
        // and the comparison below ignores case.
        String deviceId = DEVICE_TEMPLATE_ID_PREFIX+device.getId()+".";
        
        String deviceFullName = DEVICE_TEMPLATE_ID_PREFIX+device.getName()+".";
        
        ComplexDependenciesParams cDP = new ComplexDependenciesParams(null, device, null, null);
	
        ComponentType regular=null;
        
        List<ComponentType> projectTemplateComponents = pack.getComponents(ComponentTypeEnum.PROJECT_TEMPLATE, cDP);
        for (ComponentType ct : projectTemplateComponents) {
            // An id-prefix match is returned at once. A name-prefix match is only remembered, so
            // if no id match turns up, the last name match in list order is returned.
            if(ct.getId().toLowerCase().startsWith(deviceId.toLowerCase()))
                return ct;
            if(ct.getId().toLowerCase().startsWith(deviceFullName.toLowerCase()))
                regular = ct;
        }

        return regular;
    }
    
    static public ComponentType getDeviceComponent(IGenericSdkDevice device)
    {
    	
    	List<SDKManifestProvider> providers = SDKManifestProvider.getInstance();
		for (SDKManifestProvider provider : providers) {
			// Find component related to this device
			for (ISDKManifest curPack : provider.getManifests()) {		
				// The first manifest that yields any template wins, even if a later manifest has
				// an id-prefix match where this one only had a name match.
				ComponentType deviceComp = getDeviceComponent(curPack, device);
                if(deviceComp!=null)
					return deviceComp;
			}
		}
    	return null;
    }

    static public void handleSources(ProjectParameters projParams, ComponentType component, boolean includeOnly, boolean forceOverwrite, IProgressMonitor monitor)
	{
    	List<SDKManifestProvider> providers = SDKManifestProvider.getInstance();
		for (SDKManifestProvider provider : providers) {
			// Find manifest containing this component
			for (ISDKManifest pack : provider.getManifests()) {
				// The manifest's full component list is scanned by id rather than through a
				// getComponents query. Manifests with no components block are skipped.
				if(pack.getInstance().getComponents()!=null)
				for(ComponentType ct: pack.getInstance().getComponents().getComponent())
				{
					if(ct.getId().equals(component.getId()))
					{
						// The project's pack is switched to the owning manifest only for the
						// provider call and is restored in finally, even when the call throws.
						// Exceptions are logged, not propagated.
						ISDKManifest savedPack = projParams.getPack();
						try
						{
							projParams.setPack(pack);
							provider.handleSources(projParams, component, includeOnly, forceOverwrite, SubMonitor.convert(monitor, 1));
						}
						catch (Exception e) 
						{
							Reporter.log(e);
						}
						finally
						{
							projParams.setPack(savedPack);
						}
						// Only the first manifest holding the id is handled. If none holds it, the
						// method does nothing.
						return;
					}
				}
			}
		}
	}
    
    static public void resolveDependencies(ISDKManifest pack, List<ComponentType> addedComponents, ComponentType boardComponent)
    {
        Manifest.Components components = pack.getInstance().getComponents();
        if(components==null)
            return;
        List<ComponentType> allComponents = components.getComponent();
        // The board component's sources are read from the manifest that defines it, which may
        // differ from pack. Without such a manifest nothing is resolved. The candidate components
        // are always taken from pack.
        ISDKManifest boardSDK = getBoardManifest(boardComponent,pack);
        if(boardSDK==null)
            return;
        // Matches quoted includes with at least one space after #include, such as #include
        // "board.h", capturing board.h. Angle-bracket includes are ignored.
        Pattern p = Pattern.compile("#include[\\s]* \"(.*)\"");
        for (SourceType source : boardComponent.getSource()) {
            for(FileType file : source.getFiles())
            {
            	try {
					String srcPathFinal;
					// Data-driven manifests compute the source directory from the component and
					// source entry instead of using the stored path.
					if(boardSDK.hasDataDrivenPaths())
					{
						srcPathFinal = SDKDataDrivenPaths.getSourceTypeSrcPath(boardComponent, source);
					}
					else
					{
						srcPathFinal = source.getPath();
					}
					InputStream contentStream = boardSDK.getResourceStream(srcPathFinal+"/"+file.getMask(), false);
					// A file the manifest cannot supply is skipped without any report.
					if(contentStream==null)
						continue;				
					try (BufferedReader br = new BufferedReader(new InputStreamReader(contentStream, StandardCharsets.UTF_8))) {         
					    for (String line; (line = br.readLine()) != null;) {
					        Matcher m = p.matcher(line);
							if(m.find())
                            {
                                String file_mask = m.group(1);
                                // The include text must equal a file mask exactly, so dir/x.h only
                                // matches a mask written the same way.
                                List<ComponentType> foundComponents = findComponent(allComponents,file_mask);
                                if(foundComponents!=null)
                                {
                                    for(ComponentType c:foundComponents)
                                    {
                                        if(!addedComponents.contains(c))
                                            addedComponents.addAll(foundComponents);
                                    }
                                }
                            }
					    } 
				    }
					contentStream.close();
				} catch (IOException e) {
					// A read failure is logged and the loop moves on to the next file.
					Reporter.log(e);
				}  
            }
        }

        
    }

	/**
	 * Collects components of the six library-like types that have a file with exactly this mask. A
	 * component is added once per matching file, and the result is an empty list rather than null
	 * when nothing matches.
	 */
	private static List<ComponentType> findComponent(List<ComponentType> allComponents, String file_mask) {
        List<ComponentType> list = new ArrayList<ComponentType>();
        for(ComponentType c:allComponents)
        {
            if(c.getType().equals(ComponentTypeEnum.DRIVER) || 
               c.getType().equals(ComponentTypeEnum.CMSIS_DRIVER) || 
               c.getType().equals(ComponentTypeEnum.UTILITIES) ||
               c.getType().equals(ComponentTypeEnum.ABSTRACTION_LAYER) ||
               c.getType().equals(ComponentTypeEnum.BOARD_COMPONENT) ||
               c.getType().equals(ComponentTypeEnum.SOFTWARE_COMPONENT))
            {
                for(SourceType source:c.getSource())
                {
                    for(FileType file:source.getFiles())
                    {
                        if(file.getMask().equals(file_mask))
                        	list.add(c);
                    }
                }
            }
        }
        return list;
	}
    
    static public ISDKManifest getBoardManifest(IGenericSdkBoard board)
    {
    	List<SDKManifestProvider> providers = SDKManifestProvider.getInstance();
		for (SDKManifestProvider provider : providers) {
			for (ISDKManifest sdkPack : provider.getManifests()) {
				if(sdkPack.getBoards().contains(board))
					return sdkPack;
			}
		}
		return null;
    }
    
    static private ISDKManifest getBoardManifest(ComponentType boardComponent, ISDKManifest SDKIN)
    {
        // The caller's manifest is tried first, so its component wins over any other manifest with
        // the same id. It must have a components block, which resolveDependencies checks before
        // calling.
        ISDKManifest sdk =  manifestHasBoardComponent(SDKIN,boardComponent);
        if(sdk!=null)
            return sdk;
            
    	List<SDKManifestProvider> providers = SDKManifestProvider.getInstance();
		for (SDKManifestProvider provider : providers) {
			for (ISDKManifest sdkPack : provider.getManifests()) {
                // Other manifests without a components block are skipped, because
                // manifestHasBoardComponent dereferences that block directly.
                if(sdkPack.getInstance().getComponents()==null)
                    continue;              
                sdk =  manifestHasBoardComponent(sdkPack,boardComponent);
                if(sdk!=null)
                    return sdk;
			}
		}
		return null;
	}

	private static ISDKManifest manifestHasBoardComponent(ISDKManifest sdkPack, ComponentType boardComponent) {
		for(ComponentType component:sdkPack.getInstance().getComponents().getComponent())
        {
            if(component.getId().equals(boardComponent.getId()))
                return sdkPack;
        }
		
		return null;
	}

	static public IGenericSdkBoard resolveBoard(String boardId) {
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			for (ISDKManifest pack : provider.getManifests()) {
				for (IGenericSdkBoard board : pack.getBoards()) {
					// Boards are matched by exact, case-sensitive id, and the first match across
					// providers and manifests is returned.
					if (board.getId().equals(boardId)) {
						return board;
					}
				}
			}
		}
		
		return null;
	}

}
