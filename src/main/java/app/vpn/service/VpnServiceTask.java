/*
 * Runnable holding one CharonVpnService; each run reads the static serviceMode, then throws
 * NullPointerException only if the service is null.
 */
package app.vpn.service;

import com.module.ikev2.logic.CharonVpnService;

import java.util.Objects;

public class VpnServiceTask implements Runnable {
	public final CharonVpnService service;

	@Override
	public void run()
	{
		CharonVpnService vpnService = service;
		int mode = CharonVpnService.serviceMode;
		Objects.requireNonNull(vpnService);
	}

	public VpnServiceTask(CharonVpnService charonVpnService)
	{
		service = charonVpnService;
	}


}
