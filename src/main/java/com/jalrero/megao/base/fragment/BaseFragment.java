package com.jalrero.megao.base.fragment;

import com.vit.arch.base.ui.VBaseF;

/**
 * The ui half's plain fragment.
 */
public abstract class BaseFragment extends VBaseF {
}
