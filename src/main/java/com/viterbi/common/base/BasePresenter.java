package com.viterbi.common.base;

/**
 * Base of a screen's presenter. The screens of this app keep their logic in the screen itself and
 * name this type only as their presenter type argument.
 */
public class BasePresenter {
}
