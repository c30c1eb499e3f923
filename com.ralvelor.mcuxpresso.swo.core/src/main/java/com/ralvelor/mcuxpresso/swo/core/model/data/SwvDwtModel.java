/*
 * Collects data-watch trace values per comparator and manages the expressions whose DWT
 * comparators are programmed on the target. Incoming ITM packets are stamped with a time if they
 * lack one, then filed into the shared DwtDataParent by comparator id. Expressions are added and
 * removed here, and a comparator is bound to one of them by configureDwtFromExpression and freed
 * by unconfigureDwtFromExpression. The DWT component is fetched lazily from the target features
 * and cached. dispose releases every traced comparator while the trace service is still running.
 */
package com.ralvelor.mcuxpresso.swo.core.model.data;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimingModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.AbstractDwtComparatorItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.AbstractLinkableComparatorItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataTraceAddressOffsetItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.coresight.UnownedCscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

public class SwvDwtModel extends AbstractSwvPacketConsumer implements ICscResourceOwner, PropertyChangeListener
{
	/**
	 * Buffer for the filed data points, keyed by comparator id; sized once from the
	 * "dwtBufferDepth" preference.
	 */
	private final DwtDataParent data;
	private final List<SwvExpressionItem> expressions;
	/**
	 * Null until the first successful load; accessors and unconfigure use it without a null check.
	 */
	private AbstractDwtCoreSightComponent dwtCsc;
	private boolean disposed=false;
	private final int dwtBufferDepth;
	
	private final int maxExpressions;
	private final TimingModel timingModel;
	/**
	 * Comparator ids that currently carry a traced expression; the BitSet grows past 4 bits if a
	 * higher id is set.
	 */
	private final BitSet validComparators = new BitSet(4);
	private boolean loaded;
	
	
	public SwvDwtModel(ISwoTraceModel model) {
		super(model);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		dwtBufferDepth = store.getInt("dwtBufferDepth");
		data = new DwtDataParent(dwtBufferDepth);
		expressions = new ArrayList<SwvExpressionItem>();
		maxExpressions = decideMaxExpressions();
		timingModel = model.getPacketConsumer(TimingModel.class);
	}

	private int decideMaxExpressions() {
		// The limit is effectively unbounded, so addExpression never refuses for size in practice.
		return Integer.MAX_VALUE;
	}

	@Override
	public void clear() {
		data.clearData();
		// PropertyChangeSupport still fires when both old and new values are null, so listeners
		// are told to refresh.
		observableSupport.firePropertyChange(getClass().getName(), null, null);
	}

	private void loadDwtCscFromSwvModel()
	{
		// Caches the component; if loading throws, the field stays null and the next call tries
		// again.
		if (dwtCsc!=null) {
			return;
		}
		final ITraceService etmService = swvModel.getTraceService();
		try {
			Features features = etmService.getTraceProjectDetails().getFeatures(swvModel.getMemory(), false);
			dwtCsc = features.romTableFactory.getDwtCSC();
		} catch (Exception e) {
			Reporter.log("com.ralvelor.mcuxpresso.swo.core", "Failed to get target features.", e);
		}
	}

	@Override
	public void configure() {

	}

	@Override
	public void periodicUpdate() {
		fireTimer();
		super.periodicUpdate();
	}

	public void fireTimer()
	{
		// This should probably be replaced by something more sensible
		if (expressions.isEmpty() || getSwvModel().isPaused()) {
			return;
		}
		
		for (SwvExpressionItem e : expressions) {
			e.updateValue(e.getLastTrace());
		}
	}

	/**
	 * Both the data buffer and the valid bitset must learn the comparator so its packets are filed
	 * and reported as valid.
	 */
	public void addComparator(DwtVariableInfo variableInfo)
	{
		data.addVariable(variableInfo);
		validComparators.set(variableInfo.getComparatorId());
	}
	
	public boolean isValidDwtComparator(int id)
	{
		return validComparators.get(id);
	}
	
	@Override
	public void processPacket(ItmPacket packet) {
		// binds the data and address packets together, in order to file them into the DwtData.
		// We can end up with data on multiple comparators.
		ensureTimestamp(packet);
		// A value packet with a link files the linked address or PC packet first, then the value,
		// both under their own comparator ids. A linkable packet without a link is filed alone.
		// Timestamp, sync and overflow packets, and linked packets that are not value packets, are
		// not filed by this method.
		if (packet instanceof DwtDataValueItmPacket && ((DwtDataValueItmPacket)packet).getLinkedPacket() != null) {
			AbstractDwtComparatorItmPacket associatedPacket = ((DwtDataValueItmPacket)packet).getLinkedPacket();
			appendDataPoint(associatedPacket);
			appendDataPoint((AbstractDwtComparatorItmPacket)packet);
		} 
		else if (packet instanceof AbstractLinkableComparatorItmPacket && ((AbstractLinkableComparatorItmPacket)packet).getLinkedPacket()==null) {
			// we didnt attach to anything, so the packet is filed on its own.
			appendDataPoint((AbstractDwtComparatorItmPacket)packet);
		}
	}

	private void ensureTimestamp(ItmPacket packet) {
		if (packet.getAssociatedTimestamp() == null) {
			// Falls back to the timing model's semi timestamp so every filed point has a time; the
			// timing consumer is looked up in the constructor.
			packet.setAssociatedTimestamp(timingModel.getSemiTimestamp());
		}
	}

	protected void appendDataPoint(AbstractDwtComparatorItmPacket packet) {
		// the only kind of comparator that supports the 'offset' packet is the data
		// address packet.
		int value;
		// For offset packets the stored value is the address offset, not the payload.
		if (packet instanceof DwtDataTraceAddressOffsetItmPacket) {
			value = ((DwtDataTraceAddressOffsetItmPacket)packet).getAddressOffset();
		}
		else {
			value = packet.getPayload();
		}
		byte comparatorId = packet.getComparator();
		DwtType type = packet.getType();
		Timestamp timestamp = packet.getAssociatedTimestamp();
		data.addDataPoint(comparatorId, type, value, timestamp);
	}

	public DwtDataParent getData()
	{
		return data;
	}
	
	public SwvExpressionItem[] getExpressions()
	{
		// Returns a snapshot array, so callers cannot change the list itself.
		return expressions.toArray(new SwvExpressionItem[expressions.size()]);
	}

	public int getMaxExpressions() {
		return maxExpressions;
	}

	public boolean addExpression(SwvExpressionItem expression) {
		if (expressions.size() >= maxExpressions) {
			return false;
		}
		expressions.add(expression);
		// The model subscribes as a listener so it stays attached to the expression for as long as
		// it is in the list.
		expression.addObserver(this);
		observableSupport.firePropertyChange(getClass().getName(), null, expression);
		return true;
	}

	public boolean removeExpression(SwvExpressionItem expression) {
		boolean succeded = true;
		// The expression leaves the list even when unconfiguring fails; the return value then
		// reports that failure.
		if (expressions.contains(expression)) {
			if(expression.isTracing()){
				succeded = unconfigureDwtFromExpression(expression);
			}
			expressions.remove(expression);
			expression.deleteObserver(this);
			
			observableSupport.firePropertyChange(getClass().getName(), null, expression);
		}
		return succeded;
	}

	@Override
	public EnumSet<ItmPacketTypes> getExpectedPackets() {
		return EnumSet.of(ItmPacketTypes.TimestampItmPacket,
				ItmPacketTypes.DwtAssociatedPcItmPacket,
				ItmPacketTypes.DwtDataTraceAddressOffsetItmPacket,
				ItmPacketTypes.DwtDataValueItmPacket,
				ItmPacketTypes.SyncItmPacket,
				ItmPacketTypes.OverflowItmPacket);
	}

	/**
	 * Order: claim a free comparator, let the expression program it, write it to the target,
	 * record it as valid, then store its index. Returns false when the expression is unknown or
	 * already tracing, the model is disposed, the DWT cannot be found, no comparator is free, or
	 * the comparator cannot be programmed or written; a comparator claimed here is then released.
	 */
	public boolean configureDwtFromExpression(SwvExpressionItem expression){
		if (expressions.contains(expression) && !isDisposed()) {
			loadDwtCscFromSwvModel();
			if (dwtCsc == null) {
				return false;
			}
			if (expression.getDwtId() == -1) {// not currently tracing.
				AbstractDwtComparator dwtComp = getFirstFreeDwt();
				if (dwtComp == null) {
					Reporter.log("Unable to become owner of DWT comparator. Current usage: %n"
							+ dwtCsc.ownershipSummary());
					return false;
				}
				// makeDwtComparator also writes the comparator's getID into the expression; this
				// is replaced by the index further on, or reset to -1 if writing to the target
				// fails.
				if (!expression.makeDwtComparator(dwtComp)) {
					Reporter.log(
							"Unable to configure data watch comparator for SWO. Owner:"
									+ dwtComp.getOwner());
					dwtCsc.releaseDwtOwnership(this, dwtComp.getIndex());
					// Claimed ownership must be handed back on every failure path, otherwise the
					// comparator stays blocked for other owners.
					return false;
				}
				try {
					// Get comparator into target.
					dwtComp.apply();
					dwtComp.applyStateToTarget(getSwvModel().getMemory(),dwtCsc.getBaseAddress());
					addComparator(new DwtVariableInfo(expression, (byte) dwtComp.getIndex()));
				} catch (Exception e) {
					Reporter.log("com.ralvelor.mcuxpresso.swo.core","Failed to apply Dwt to target", e);
					dwtCsc.releaseDwtOwnership(this, dwtComp.getIndex());
					expression.setDwtId(-1);
					// Undoes the bit set by addComparator, in case the failure came after that
					// call.
					validComparators.clear(dwtComp.getIndex());
					return false;
				}
				expression.setDwtId(dwtComp.getIndex());
				// Fires with null values, so listeners always get the event.
				observableSupport.firePropertyChange(getClass().getName(), null, null);
				return true;
			} else {// Already tracing.
				Reporter.log(
						"Unable to set data watch comparator - no comparators available.");
				return false;
			}

		}
		return false;
	}
	/**
	 * Unconfigure the SwvExpressionItem.
	 * It clears the DWT comparator used for tracing, releases its ownership
	 * and resets the comparator id of the SwvExpressionItem
	 * @param expression
	 * @return false if the expression was not being traced or the target could not be updated
	 */
	public boolean unconfigureDwtFromExpression(SwvExpressionItem expression){
		if (expressions.contains(expression) && expression.isTracing() 
				&& !isDisposed()) { // Make sure we are currently tracing this.
			int id = expression.getDwtId();
			// Uses dwtCsc directly, relying on it having been loaded by an earlier configure call
			// that set this dwtId.
			AbstractDwtComparator dwtComp = dwtCsc.getComparatorZeroIndexed(id);
			// If another owner now holds the comparator, nothing is cleared, the expression keeps
			// its id and the method returns true.
			if (dwtComp.getOwner() == this) {
				// Zeroing the comparator before releasing it stops the target from producing more
				// packets for it.
				dwtComp.setDwtComparator(this, 0, null, null);
				try {
					dwtComp.apply();
					dwtComp.applyStateToTarget(getSwvModel().getMemory(),dwtCsc.getBaseAddress());
				} catch (Exception e) {
					Reporter.log("com.ralvelor.mcuxpresso.swo.core", "Failed to apply Dwt to target when setting to zero before releasing.", e);
					return false;
				} finally {
					// The comparator is released even if the target could not be updated.
					dwtCsc.releaseDwtOwnership(this, id);
					expression.setDwtId(-1);
					validComparators.clear(id);
				}
			}
		}
		else {
			return false;
		}
		return true;
	}
	
	private AbstractDwtComparator getFirstFreeDwt() {
		// Scans in index order and takes the first comparator that is unowned and whose ownership
		// request succeeds; a refused request moves on to the next index.
		for (int i = 0; i < dwtCsc.getNumComparators(); i++) {
			AbstractDwtComparator dwtComp = dwtCsc.getComparatorZeroIndexed(i);
			if (dwtComp.getOwner() instanceof UnownedCscResourceOwner || dwtComp.getOwner()==null) {
				boolean success = dwtCsc.requestDwtOwnership(this, i, "Data Watch");
				if (success) {
					return dwtComp;
				}
			}
		}
		return null;
	}

	@Override
	public void lostResource(ICscResource resource) {
		// Only logs; expressions keep their dwtId after this notification.
		Activator.getDefault().logDebug("SwvDwtModel got notification of release of resource: " + resource,1);
	}

	@Override
	public void dispose() {
		// Set to true if unconfiguration failed for one of the traced SwvExpressionItems
		boolean isFailed = false;
		// Once the trace service has exited the target is not touched, so comparators are left as
		// they are.
		if (!getSwvModel().getTraceService().isExited()) {
			for (SwvExpressionItem item : expressions) {
				if (item.isTracing()) {
					if (!unconfigureDwtFromExpression(item)) {
						isFailed = true;
						// Stops at the first failure, so later traced expressions are not
						// unconfigured.
						break;
					}
				}
			}
		}
		if (isFailed) {
			failedUnconfigure();
		}
		observableSupport.firePropertyChange(getClass().getName(), null, null);
		// Set last, so the unconfigure calls above still pass their isDisposed check.
		disposed = true;
	}
	 /** 
	 * Fire update of failed unconfiguration  
	 */
	public void failedUnconfigure() {
		observableSupport.firePropertyChange("Fail unconfigure", null, null);
	}
	public boolean isDisposed() {
		return disposed;
	}
	@Override
	public void propertyChange(PropertyChangeEvent e) {

	}

	@Override
	public void unconfigure() {

	}

	@Override
	public boolean doLag() {
		return true;
	}

	@Override
	public SwvComponent getSwvComponent() {
		return SwvComponent.DATAWATCH;
	}

	public AbstractDwtCoreSightComponent getDwtCsc()
	{
		return dwtCsc;
	}

	public void loadItems() {
		// Guarded so expressions are loaded from project preferences at most once per model.
		if (!loaded) {
			getSwvModel().getProjectPrefs().loadItems(expressions, getSwvModel());
			loaded = true;
		}
	}

	public void saveItems() {
		// Saves the current list with no guard, so each call writes it again.
		getSwvModel().getProjectPrefs().saveItems(expressions);
	}
}
