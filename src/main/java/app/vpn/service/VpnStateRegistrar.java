/*
 * Runnable that adds one ImcListener to a VpnStateService's listeners collection, so the add
 * happens on whichever thread runs it.
 */
package app.vpn.service;

import com.module.ikev2.logic.VpnStateService;

public class VpnStateRegistrar implements Runnable
{
	public final VpnStateService stateService;
	public final com.module.ikev2.logic.imc.ImcListener listener;

	public VpnStateRegistrar(VpnStateService vpnStateService, com.module.ikev2.logic.imc.ImcListener imcListener)
	{
		stateService = vpnStateService;
		listener = imcListener;
	}

	@Override
	public void run()
	{
		// Each run adds the listener again; whether a duplicate is kept depends on the collection
		// type.
		stateService.listeners.add(listener);
	}
}
