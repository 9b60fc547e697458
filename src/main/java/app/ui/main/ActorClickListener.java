package app.ui.main;

import android.view.View;

import gd.v_2;

/**
 * Forwards the clicked view itself to the actor on every click.
 */
public final class ActorClickListener implements View.OnClickListener {
	public final v_2 actor;

	public ActorClickListener(final v_2 clickActor)
	{
		actor = clickActor;
	}

	@Override
	public final void onClick(final View view)
	{
		com.google.android.gms.ads.internal.util.f_2.j(view, "it");
		this.actor.i(view);
	}
}
