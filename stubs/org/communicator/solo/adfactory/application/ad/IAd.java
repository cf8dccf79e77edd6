// Stand-in for the ad object of the outside "adfactory" ad SDK (org.communicator.solo.adfactory),
// which no registry serves; AdActivity shows its view.
package org.communicator.solo.adfactory.application.ad;

import android.view.View;

public interface IAd {
    View getAdView();
}
