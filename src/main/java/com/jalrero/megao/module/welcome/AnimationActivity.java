/*
 * Shows a swipeable intro of four layouts in a ParallaxContainer that does not loop, and attaches
 * a short toast to the iv_into view. If the layout has no container, neither step runs.
 */
package com.jalrero.megao.module.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.jalrero.megao.R;
import com.jalrero.megao.utils.parallax.ParallaxContainer;

/**
 *
 * 启动页面 左右滑动片头
 */
public class AnimationActivity  extends Activity {

    ParallaxContainer parallaxContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation);
        parallaxContainer = (ParallaxContainer) findViewById(R.id.parallax_container);


        if (parallaxContainer != null) {
            parallaxContainer.setLooping(false);
            parallaxContainer.setPages(
                    getLayoutInflater(),
                    R.layout.view_intro_1,
                    R.layout.view_intro_2,
                    R.layout.view_intro_3,
                    R.layout.view_intro_4
            );

            // Looked up only after setPages. If iv_into is not in the view hierarchy by then,
            // findViewById returns null and this line throws NullPointerException.
            findViewById(R.id.iv_into).setOnClickListener(view -> Toast.makeText(AnimationActivity.this, "点击", Toast.LENGTH_SHORT).show());

        }

    }

}
