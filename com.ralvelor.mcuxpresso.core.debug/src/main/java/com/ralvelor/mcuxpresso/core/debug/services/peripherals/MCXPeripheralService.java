/*
 * Provides the IPeripheral DSF service for a launch, building peripheral contexts from the
 * target's vendor data and an XML device description. initialize runs the base setup and, once it
 * succeeds, creates an MCXPeripheralMemoryBlockRetrieval. It registers that retrieval as the
 * session adapter for PeripheralInstance and IMemoryBlockRetrieval, then initializes it with a
 * memory context derived from the command-control context. getPeripherals builds the contexts on
 * first call and caches them; each context carries the shared parsed System model and its matching
 * XML Peripheral. Load failures are logged and produce an empty array instead of an error on the
 * request monitor.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import com.crt.config.database.TargetConfig;
import com.crt.config.info.InfolistDB;
import com.crt.config.info.SystemFactory;
import com.crt.dsfdebug.dsf.commands.info.StubRegisterEntry;
import com.crt.dsfdebug.dsf.services.StubInfoDatabase;
import com.crt.dsfdebug.peripheral.model.IPeripheral;
import com.crt.dsfdebug.peripheral.model.IPeripheral.IPeripheralDMContext;
import com.crt.dsfdebug.peripheral.model.PeripheralService;
import com.crt.dsfdebug.peripheral.model.data.PeripheralInstance;
import com.crt.utils.general.Reporter;
import com.crt.utils.xmlparser.XMLParser;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Peripheral;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Register;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.mi.service.IMIProcesses;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.osgi.framework.BundleContext;

public class MCXPeripheralService extends PeripheralService {
	public MCXPeripheralService(DsfSession session, ILaunch launch) {
		super(session, launch);
	}

	@Override
	public void initialize(RequestMonitor rm){
		// The nested monitor completes the caller's rm itself in handleSuccess. If the base
		// initialize fails, DSF's default handling passes that status on to rm.
		super.initialize(new RequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				try {
					DsfSession session = getSession();						
					DsfServicesTracker tracker = getServicesTracker();
					ICommandControlService control = tracker.getService(ICommandControlService.class);
					ICommandControlService.ICommandControlDMContext context = control.getContext();
					GdbLaunch gdbLaunch = (GdbLaunch) context.getAdapter(ILaunch.class);
					IMIProcesses processes = tracker.getService(IMIProcesses.class);						
					// Process and container contexts are created with empty IDs, giving a memory
					// context that hangs only off the command-control context. That context is
					// what initializes the retrieval.
					if(control != null && processes != null){
						MCXPeripheralMemoryBlockRetrieval peripheralMemRetrieval = new MCXPeripheralMemoryBlockRetrieval("org.eclipse.cdt.dsf.gdb", gdbLaunch.getLaunchConfiguration(), session); //$NON-NLS-1$
						session.registerModelAdapter(PeripheralInstance.class, peripheralMemRetrieval);
						session.registerModelAdapter(IMemoryBlockRetrieval.class, peripheralMemRetrieval);	
						IProcesses.IProcessDMContext pDmc = processes.createProcessContext(control.getContext(), ""); //$NON-NLS-1$
						IMemory.IMemoryDMContext memDmc = (IMemory.IMemoryDMContext) processes.createContainerContext(pDmc, ""); //$NON-NLS-1$
						peripheralMemRetrieval.initialize(memDmc);
					}
				} catch (DebugException e) {
					Reporter.log(e);
				}
				// rm.done runs even after a logged DebugException, so this branch never reports a
				// setup failure.
				rm.done();
			}
		});
		
		// Runs right after super.initialize returns, not from its completion callback. It
		// registers the service under both IPeripheral and its concrete class name.
		register(new String[]{IPeripheral.class.getName(), MCXPeripheralService.class.getName()}, new Hashtable<String, String>());		
	}
	
	@Override
	public void getPeripherals(IRunControl.IContainerDMContext ctx, DataRequestMonitor<IPeripheralDMContext[]> rm) {
		// The cache is kept regardless of ctx, so later calls with another container get the first
		// result. A failed build is cached as an empty array and is not retried.
		if (peripheralDMContexts == null)
			peripheralDMContexts = makePeripheralContexts(ctx);
		rm.setData(peripheralDMContexts);
		rm.done();				
	}	
	
	private MCXPeripheralDMContext[] makePeripheralContexts(IRunControl.IContainerDMContext ctx) {
		MCXPeripheralDMContext prdc[];
		try{
			ILaunch launch = ctx.getAdapter(ILaunch.class);
			IProject project = CDebugUtils.getCProject(launch.getLaunchConfiguration()).getProject();
			TargetConfig tc = TargetConfig.findTargetConfig(project.getName());
			String urlBase = tc.getVendorPackage().getInstallPath().toString();
			InfolistDB infolistDB = tc.getInfolistDB();
	        StubInfoDatabase db = new StubInfoDatabase(infolistDB, urlBase);
	        PeripheralInstance[] instances = db.getPeripheralInstances();
	        
	        // A null from the database counts as no peripherals, which gives an empty context
	        // array.
	        if(instances == null)
	        	instances = new PeripheralInstance[0];
	        
			// If buildModel returns null, the next call throws, and the catch below turns the
			// result into an empty array.
			com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System xmlInstance = buildModel(infolistDB);
			
			StubRegisterEntry[] stubRegisters = getStubRegisters(xmlInstance);

			prdc = new MCXPeripheralDMContext[instances.length];
			for(int i = 0; i < prdc.length; i++){
				// Each instance is paired with its stub register entry by instance ID.
				StubRegisterEntry stubRegister = StubRegisterEntry.findRegister(stubRegisters, instances[i].getID());
				prdc[i] = new MCXPeripheralDMContext(this, new IDMContext[]{ctx}, instances[i], stubRegister);
				prdc[i].setXmlInstance(xmlInstance);
				prdc[i].setXmlPeripheral(getXMLPeripheral(xmlInstance, instances[i]));
			}
			// Sorting relies on the context type's own ordering.
			Arrays.sort(prdc);
		}
		catch(Exception err){
			Reporter.log(err);
			prdc = new MCXPeripheralDMContext[0];
		}
		return prdc;
	}

	private Peripheral getXMLPeripheral(com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System xmlInstance, PeripheralInstance peripheralInstance) {
		// The first match in document order wins, and a peripheral matches on either its own ID or
		// the derived peripheral's ID. For example, a UART1 instance derived from UART0 takes
		// UART0's entry if that entry comes before any UART1 entry.
		for(Peripheral peripheral : xmlInstance.getPeripheral()){
			if(peripheral.getId().equals(peripheralInstance.getID()) ||
					(peripheralInstance.getDerivedPeripheral() != null && peripheral.getId().equals(peripheralInstance.getDerivedPeripheral().getID())))
				return peripheral;
		}
		return null;
	}
	
	private StubRegisterEntry[] getStubRegisters(com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System xmlInstance) {
		List<StubRegisterEntry> stubRegisters = new ArrayList<StubRegisterEntry>();
		// Flattens every register of every XML peripheral into one array in document order,
		// wrapping each register in an XMLStubRegisterEntry.
		for(Peripheral peripheral : xmlInstance.getPeripheral()){
			for(Register register : peripheral.getRegister()) {
				StubRegisterEntry stubRegister = new XMLStubRegisterEntry(register);
				stubRegisters.add(stubRegister);
			}
		}
		return stubRegisters.toArray(new StubRegisterEntry[stubRegisters.size()]);
	}

	private com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System buildModel(InfolistDB infolistDB) {
		try{
			JAXBContext jc = JAXBContext.newInstance( com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System.class );
			Unmarshaller um = jc.createUnmarshaller();
			File inputFile = infolistDB.getLinkFile();
			InputStream stream = null;
			
			String ext =  new Path(inputFile.getAbsolutePath()).getFileExtension();
	        if ("xme".equals(ext)) //$NON-NLS-1$
	        {
	            SystemFactory factory = new SystemFactory();
		        String inputString = inputFile.getAbsolutePath();
		        stream = factory.filterStream(XMLParser.getInputStream(new URL("file:///" + inputString.replace("\\","/")), "file:///" + inputString.replace("\\","/"), null, factory));
	        }
	        else
	        {
	        	 stream = new FileInputStream(inputFile);
	        }
	           
	        StreamSource source = new StreamSource(stream);
	        JAXBElement<com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System> root = um.unmarshal(source, com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System.class);
	        com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System instance = root.getValue();
	        
	        stream.close();
	        
	        return instance;
		}
		catch(Exception err){
			// Any failure while opening, filtering or unmarshalling is logged, and the method then
			// returns null.
			Reporter.log(err);
		}
		return null;
	}

	@Override
	protected BundleContext getBundleContext() {
		// Service registration uses this plugin's bundle context.
		return Activator.getDefault().getBundle().getBundleContext();
	}
}
