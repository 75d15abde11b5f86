/*
 * Declares one inject method taking an MgmInviteFragment; HiltFragment.injectOnce calls it.
 */
package fragment;

public interface Injector
{
	void inject(MgmInviteFragment fragment);
}
