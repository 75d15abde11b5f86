/*
 * Injection contract, cast from the generated component, that fills a ChannelsFragment.
 */
package app.hiring.tv;

import melbelia.presentation.features.hiring.simyotv.efforts.ChannelsFragment;

public interface ChannelsInjector {
  void injectChannels(ChannelsFragment channelsFragment);
}
