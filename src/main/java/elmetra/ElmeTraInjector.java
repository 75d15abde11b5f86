/*
 * Declares the one call that injects an ElmeTraFragment from its component.
 */
package elmetra;

import melbelia.presentation.features.config.elmetra.ElmeTraFragment;

public interface ElmeTraInjector
{

    public abstract void injectElmeTraFragment(ElmeTraFragment limitswarningsfragment);
}
