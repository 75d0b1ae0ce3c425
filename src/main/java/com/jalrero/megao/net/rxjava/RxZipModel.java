/*
 * Lets a zip of two requests emit one value carrying both answers, each read back with its own
 * type through getModel1 and getModel2.
 */
package com.jalrero.megao.net.rxjava;

/**
 * Holders for the answers of requests zipped together.
 */
public class RxZipModel {

    public static class Model2<T1, T2> {
        private final T1 model1;
        private final T2 model2;

        public Model2(T1 model1, T2 model2) {
            this.model1 = model1;
            this.model2 = model2;
        }

        public T1 getModel1() {
            return model1;
        }

        public T2 getModel2() {
            return model2;
        }
    }
}
