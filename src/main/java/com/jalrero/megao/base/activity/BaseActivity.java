package com.jalrero.megao.base.activity;

import com.vit.arch.base.ui.VBaseA;

/**
 * The ui half's plain screen.
 */
public abstract class BaseActivity extends VBaseA {
}
