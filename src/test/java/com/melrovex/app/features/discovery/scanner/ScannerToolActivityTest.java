/*
 * Drives the barcode scanner screen under Robolectric by painting EAN-13 bars into raw camera
 * preview frames and handing them to the screen's preview callback. showToCamera builds each frame
 * from the two encoding tables. The tests then check how the screen finishes: with the code as its
 * result, by passing the code back to the home screen that opened it, or by closing when camera
 * permission is refused. Each test runs against its own shop server, started before the test and
 * stopped after it.
 */
package com.melrovex.app.features.discovery.scanner;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.ShopServer;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class ScannerToolActivityTest {

    /**
     * Seven-module bar pattern for each digit, indexed by the digit, where '1' is a dark module.
     * showToCamera derives the other two forms from it, first by swapping 0 and 1, then also by
     * reversing.
     */
    private static final String[] L_CODES = {"0001101", "0011001", "0010011", "0111101", "0100011",
            "0110001", "0101111", "0111011", "0110111", "0001011"};
    /**
     * Indexed by the first digit of the code, which is not drawn as bars itself. The letter at
     * position i-1 says whether left-half digit i uses the plain L pattern or the G form.
     */
    private static final String[] PARITIES = {"LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL", "LGLLGG",
            "LGGLLG", "LGGGLL", "LGLGLG", "LGLGGL", "LGGLGL"};

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /**
     * Grants camera permission before the activity is built, so setup can open the camera and the
     * camera field that showToCamera reads gets set.
     */
    private ScannerToolActivity openWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(ScannerToolActivity.class).setup().get();
    }

    /** Holds a printed EAN-13 code up to the camera: the next preview frame shows it. */
    private static void showToCamera(ScannerToolActivity activity, String ean) {
        // The buffer is sized as a YUV 4:2:0 preview frame: width*height bytes of brightness
        // followed by half as many bytes of colour. Every byte starts at 0xff, so a null code
        // yields a blank light frame.
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        if (ean != null) {
            // One character per module: start guard 101, six left digits, centre guard 01010, six
            // right digits, end guard 101. That makes 95 modules in all.
            StringBuilder modules = new StringBuilder("101");
            for (int i = 1; i <= 12; i++) {
                String code = L_CODES[ean.charAt(i) - '0'];
                // Right-half digits, and left-half digits whose parity letter is G, take the
                // complement of the L pattern. The swap of 0 and 1 goes through a placeholder
                // character.
                if (i > 6 || PARITIES[ean.charAt(0) - '0'].charAt(i - 1) == 'G') {
                    code = code.replace('0', 'x').replace('1', '0').replace('x', '1');
                }
                // G digits are then also reversed, so only right-half digits keep the plain
                // complement. For 4006381333931 the parity row is LGLLGG: digit 2, a 0, is
                // complemented and reversed, while digit 3, a 6, keeps its L pattern.
                if (i <= 6 && PARITIES[ean.charAt(0) - '0'].charAt(i - 1) == 'G') {
                    code = new StringBuilder(code).reverse().toString();
                }
                modules.append(code).append(i == 6 ? "01010" : "");
            }
            modules.append("101");
            // Each module is three pixels wide, so the 95 modules take 285 pixels, centred in the
            // row. The preview must be at least that wide for left to stay non-negative.
            int left = (size.width - modules.length() * 3) / 2;
            // Only the brightness rows are painted, with dark modules set to 0 down the full
            // height. The inner loop condition skips light modules, which keep 0xff.
            for (int y = 0; y < size.height; y++) {
                for (int m = 0; m < modules.length(); m++) {
                    for (int p = 0; p < 3 && modules.charAt(m) == '1'; p++) {
                        frame[y * size.width + left + m * 3 + p] = 0;
                    }
                }
            }
        }
        // Robolectric's shadow camera delivers the frame to the preview callback the activity
        // registered, as one new preview frame.
        shadowOf(activity.camera).invokePreviewCallback(frame);
    }

    @Test
    public void theScannedCodeGoesBackToTheScreenThatOpenedTheScanner() {
        ScannerToolActivity activity = openWithCamera();

        // A blank frame goes first, so the test also shows that a frame without a code leaves the
        // screen open.
        showToCamera(activity, null);
        assertFalse(activity.isFinishing());
        showToCamera(activity, "4006381333931");

        ShadowActivity shadow = shadowOf(activity);
        // The scan ends the screen with RESULT_OK and the code under the extra named ean.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("4006381333931", shadow.getResultIntent().getStringExtra("ean"));
    }

    @Test
    public void scanningASeededProductsCodeFromHomeOpensItsPage() throws Exception {
        // Opens the scanner the way home does: tap the bottom-bar scan item and take the intent it
        // fired. The scanner is then built with that intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.mBottomNavigationScanLayout));
        Intent opened = shadowOf(home).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannerToolActivity scanner = Robolectric.buildActivity(ScannerToolActivity.class, opened).setup().get();

        // The steel bottle's code, as data.json's catalogue gives it.
        showToCamera(scanner, "8901234500026");
        assertTrue(scanner.isFinishing());
        // Feeds the scanner's result back to home as its activity result. Home's next start
        // arrives asynchronously, hence the await before reading it.
        shadowOf(home).receiveResult(opened, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), page.getComponent().getClassName());
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, page).setup().get();
        // The product page fills its name after loading, so the name is awaited rather than read
        // once.
        await(() -> "Steel Water Bottle".contentEquals(((TextView) product.findViewById(R.id.txt_product_name)).getText()));
    }

    @Test
    public void withoutTheCameraTheScannerCloses() {
        // No permission is granted here, unlike in openWithCamera.
        ScannerToolActivity activity = Robolectric.buildActivity(ScannerToolActivity.class).setup().get();

        // Calls the permission callback directly with a refusal, as the system would after its
        // dialog, passing 102 as the request code.
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(activity.isFinishing());
    }
}
