package game.host;

import android.app.Activity;
import android.os.Bundle;

import com.belvalix.sdk.AdSdk;

/**
 * The game's Activity as a cocos2d-x game writes it: it starts the SDK and forwards its lifecycle.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdk.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdSdk.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdSdk.onResume();
    }

    @Override
    protected void onPause() {
        AdSdk.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AdSdk.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdSdk.onDestroy();
        super.onDestroy();
    }
}
