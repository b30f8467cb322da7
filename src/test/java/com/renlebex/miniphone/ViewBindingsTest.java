/*
 * Checks that each generated layout binding inflates its layout and fills a sample view field with
 * the view of the matching id. It also checks that binding an empty layout fails with a
 * NullPointerException naming one missing id. The failure message carries the resource name in
 * package:id/name form, and each expected name is the first view that binding looks up.
 */
package com.renlebex.miniphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.renlebex.miniphone.databinding.RewardedActivityBinding;
import com.renlebex.miniphone.databinding.SliderLayoutBinding;
import com.renlebex.miniphone.databinding.TutorialActivityBinding;
import com.renlebex.miniphone.databinding.UpdateWebviewLayoutBinding;
import com.renlebex.miniphone.databinding.ViewAdsWindowBinding;
import com.renlebex.miniphone.databinding.WebGridItemLayoutBinding;
import com.renlebex.miniphone.databinding.WebGridViewBinding;
import com.renlebex.miniphone.databinding.WebviewLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyBindingInflatesItsLayoutAndBindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // One field per binding is enough to show that inflate and bind ran together and matched
        // ids to fields.
        assertEquals(R.id.btnShowAd, RewardedActivityBinding.inflate(inflater).btnShowAd.getId());
        assertEquals(R.id.width_slider, SliderLayoutBinding.inflate(inflater).widthSlider.getId());
        assertEquals(R.id.next, TutorialActivityBinding.inflate(inflater).next.getId());
        assertEquals(R.id.update_webview, UpdateWebviewLayoutBinding.inflate(inflater).updateWebview.getId());
        assertEquals(R.id.continueButton, ViewAdsWindowBinding.inflate(inflater).continueButton.getId());
        assertEquals(R.id.web_name, WebGridItemLayoutBinding.inflate(inflater).webName.getId());
        assertEquals(R.id.gridView_webSites, WebGridViewBinding.inflate(inflater).gridViewWebSites.getId());
        WebviewLayoutBinding web = WebviewLayoutBinding.inflate(inflater);
        // In the web layout the Refresh field is the root view itself, not a child of it.
        assertSame(web.getRoot(), web.Refresh);
        assertEquals(R.id.webViewMain, web.webViewMain.getId());
    }

    private void assertMissing(Runnable bind, String id) {
        try {
            bind.run();
            // Reached only if bind accepted the empty layout, which is a failure in itself.
            fail("bound a layout without " + id);
        } catch (NullPointerException e) {
            // The whole message is compared, so both the exact wording and the resource name must
            // match.
            assertEquals("Missing required view with ID: com.renlebex.miniphone:id/" + id, e.getMessage());
        }
    }

    @Test
    public void bindingALayoutWithoutItsViewsNamesTheFirstMissingId() {
        // An empty layout has no children at all, so every lookup fails on the first view a
        // binding needs.
        RelativeLayout empty = new RelativeLayout(context);
        assertMissing(() -> RewardedActivityBinding.bind(empty), "btnBuyPoints");
        assertMissing(() -> SliderLayoutBinding.bind(empty), "height_slider");
        assertMissing(() -> TutorialActivityBinding.bind(empty), "next");
        assertMissing(() -> UpdateWebviewLayoutBinding.bind(empty), "progressBar_update_webView");
        assertMissing(() -> ViewAdsWindowBinding.bind(empty), "cancelButton");
        assertMissing(() -> WebGridItemLayoutBinding.bind(empty), "web_icon");
        assertMissing(() -> WebGridViewBinding.bind(empty), "editTextText2");
        assertMissing(() -> WebviewLayoutBinding.bind(empty), "House_image");
    }
}
