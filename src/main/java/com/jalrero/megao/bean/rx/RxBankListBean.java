/*
 * Response model that sorts RxBankBean rows into hotBankList plus one list per letter from A to Z,
 * each exposed by its own getter and setter. Setters store the list passed in rather than a copy,
 * so the bean and the caller share it. Any list never set stays null rather than empty, so each
 * getter result needs a null check before it is iterated or sized. The outer bean adds one more
 * level: the lists sit inside a ListBean reached through getList.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxBankListBean {
    /**
     * list : {"hotBankList":[],"A":[],"B":[],"C":[],"D":[],"E":[],"F":[],"G":[],"H":[],"I":[],"J":[],"K":[],"L":[],"M":[],"N":[],"O":[],"P":[],"Q":[],"R":[],"S":[],"T":[],"U":[],"V":[],"W":[],"X":[],"Y":[],"Z":[]}
     */

    private ListBean list;

    /**
     * Returns null until setList is called, so getList().getA() throws NullPointerException on an
     * unset bean.
     */
    public ListBean getList() {
        return list;
    }

    /**
     * Replaces the whole grouping at once; passing null clears every list together.
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Holds 27 lists, hotBankList and the 26 letters, all of type List<RxBankBean> and none given
     * an initial value.
     */
    public static class ListBean {

        /*
         * A : []
         */

        private List<RxBankBean> hotBankList;
        /**
         * The field names match the keys in the sample payload above, one uppercase letter each,
         * from A through Z.
         */
        private List<RxBankBean> A;
        private List<RxBankBean> B;
        private List<RxBankBean> C;
        private List<RxBankBean> D;
        private List<RxBankBean> E;
        private List<RxBankBean> F;
        private List<RxBankBean> G;
        private List<RxBankBean> H;
        private List<RxBankBean> I;
        private List<RxBankBean> J;
        private List<RxBankBean> K;
        private List<RxBankBean> L;
        private List<RxBankBean> M;
        private List<RxBankBean> N;
        private List<RxBankBean> O;
        private List<RxBankBean> P;
        private List<RxBankBean> Q;
        private List<RxBankBean> R;
        private List<RxBankBean> S;
        private List<RxBankBean> T;
        private List<RxBankBean> U;
        private List<RxBankBean> V;
        private List<RxBankBean> W;
        private List<RxBankBean> X;
        private List<RxBankBean> Y;
        private List<RxBankBean> Z;

        /**
         * Accessors are not in alphabetical order: getF and setF are split by E and I, and
         * hotBankList, A and N come last, so find a letter by name rather than by position.
         */
        public List<RxBankBean> getB() {
            return B;
        }

        public void setB(List<RxBankBean> b) {
            B = b;
        }

        public List<RxBankBean> getC() {
            return C;
        }

        public void setC(List<RxBankBean> c) {
            C = c;
        }

        public List<RxBankBean> getD() {
            return D;
        }

        public void setD(List<RxBankBean> d) {
            D = d;
        }

        public List<RxBankBean> getF() {
            return F;
        }

        public List<RxBankBean> getE() {
            return E;
        }

        public void setE(List<RxBankBean> e) {
            E = e;
        }

        public List<RxBankBean> getI() {
            return I;
        }

        public void setI(List<RxBankBean> i) {
            I = i;
        }

        /**
         * setF sits apart from getF, but both still read and write the same F field.
         */
        public void setF(List<RxBankBean> f) {
            F = f;
        }

        public List<RxBankBean> getG() {
            return G;
        }

        public void setG(List<RxBankBean> g) {
            G = g;
        }

        public List<RxBankBean> getH() {
            return H;
        }

        public void setH(List<RxBankBean> h) {
            H = h;
        }

        public List<RxBankBean> getJ() {
            return J;
        }

        public void setJ(List<RxBankBean> j) {
            J = j;
        }

        public List<RxBankBean> getK() {
            return K;
        }

        public void setK(List<RxBankBean> k) {
            K = k;
        }

        public List<RxBankBean> getL() {
            return L;
        }

        public void setL(List<RxBankBean> l) {
            L = l;
        }

        public List<RxBankBean> getM() {
            return M;
        }

        public void setM(List<RxBankBean> m) {
            M = m;
        }

        public List<RxBankBean> getO() {
            return O;
        }

        public void setO(List<RxBankBean> o) {
            O = o;
        }

        public List<RxBankBean> getP() {
            return P;
        }

        public void setP(List<RxBankBean> p) {
            P = p;
        }

        public List<RxBankBean> getQ() {
            return Q;
        }

        public void setQ(List<RxBankBean> q) {
            Q = q;
        }

        public List<RxBankBean> getR() {
            return R;
        }

        public void setR(List<RxBankBean> r) {
            R = r;
        }

        public List<RxBankBean> getS() {
            return S;
        }

        public void setS(List<RxBankBean> s) {
            S = s;
        }

        public List<RxBankBean> getT() {
            return T;
        }

        public void setT(List<RxBankBean> t) {
            T = t;
        }

        public List<RxBankBean> getU() {
            return U;
        }

        public void setU(List<RxBankBean> u) {
            U = u;
        }

        public List<RxBankBean> getV() {
            return V;
        }

        public void setV(List<RxBankBean> v) {
            V = v;
        }

        public List<RxBankBean> getW() {
            return W;
        }

        public void setW(List<RxBankBean> w) {
            W = w;
        }

        public List<RxBankBean> getX() {
            return X;
        }

        public void setX(List<RxBankBean> x) {
            X = x;
        }

        public List<RxBankBean> getY() {
            return Y;
        }

        public void setY(List<RxBankBean> y) {
            Y = y;
        }

        public List<RxBankBean> getZ() {
            return Z;
        }

        public void setZ(List<RxBankBean> z) {
            Z = z;
        }

        /**
         * hotBankList stands apart from the letter lists; nothing here stops the same bank from
         * appearing both in it and in a letter list.
         */
        public List<RxBankBean> getHotBankList() {
            return hotBankList;
        }

        public void setHotBankList(List<RxBankBean> hotBankList) {
            this.hotBankList = hotBankList;
        }

        public List<RxBankBean> getA() {
            return A;
        }

        /**
         * setA matches every other letter setter: plain assignment with no null or empty check.
         */
        public void setA(List<RxBankBean> a) {
            A = a;
        }

        public List<RxBankBean> getN() {
            return N;
        }

        public void setN(List<RxBankBean> n) {
            N = n;
        }

    }
}
