/*
 * Serializable model grouping RxBrandLetterBean items into the list field 主推品牌 plus one list per
 * letter from A to Z, 27 lists in all. Each list has a getter and setter that return or store the
 * reference itself, with no copy, null check or default, so any list never set reads as null.
 * Because the items implement Comparable on brandPinYin, a caller can sort any one list with
 * Collections.sort. The class only groups items; it does not check that an item's brandPinYin
 * matches the letter of the list that holds it.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

public class RxBrandListBean implements Serializable
{

    /**
     * Default Java serialization matches fields by name, so renaming any list, including 主推品牌,
     * leaves that list null when older serialized data is read back, even with this fixed
     * serialVersionUID.
     */
    private static final long serialVersionUID = 348528079280192559L;

    /**
     * A : []
     */
    private List<RxBrandLetterBean> 主推品牌;
    /**
     * Letter lists follow 主推品牌 in alphabetical order, and the accessors below keep that same
     * order.
     */
    private List<RxBrandLetterBean> A;
    private List<RxBrandLetterBean> B;
    private List<RxBrandLetterBean> C;
    private List<RxBrandLetterBean> D;
    private List<RxBrandLetterBean> E;
    private List<RxBrandLetterBean> F;
    private List<RxBrandLetterBean> G;
    private List<RxBrandLetterBean> H;
    private List<RxBrandLetterBean> I;
    private List<RxBrandLetterBean> J;
    private List<RxBrandLetterBean> K;
    private List<RxBrandLetterBean> L;
    private List<RxBrandLetterBean> M;
    private List<RxBrandLetterBean> N;
    private List<RxBrandLetterBean> O;
    private List<RxBrandLetterBean> P;
    private List<RxBrandLetterBean> Q;
    private List<RxBrandLetterBean> R;
    private List<RxBrandLetterBean> S;
    private List<RxBrandLetterBean> T;
    private List<RxBrandLetterBean> U;
    private List<RxBrandLetterBean> V;
    private List<RxBrandLetterBean> W;
    private List<RxBrandLetterBean> X;
    private List<RxBrandLetterBean> Y;
    private List<RxBrandLetterBean> Z;

    /**
     * The Chinese identifier is legal Java, and its accessors keep the same text after get and
     * set, so code that reaches this list by name must spell it exactly.
     */
    public List<RxBrandLetterBean> get主推品牌()
    {
        return 主推品牌;
    }

    public void set主推品牌(List<RxBrandLetterBean> 主推品牌)
    {
        this.主推品牌 = 主推品牌;
    }

    /**
     * Every letter accessor below follows this shape: the getter returns the field and the setter
     * assigns the parameter to it.
     */
    public List<RxBrandLetterBean> getA()
    {
        return A;
    }

    /**
     * Setters take lowercase parameter names, so the bare assignment writes the uppercase field
     * without needing this.
     */
    public void setA(List<RxBrandLetterBean> a)
    {
        A = a;
    }

    public List<RxBrandLetterBean> getB()
    {
        return B;
    }

    public void setB(List<RxBrandLetterBean> b)
    {
        B = b;
    }

    public List<RxBrandLetterBean> getC()
    {
        return C;
    }

    public void setC(List<RxBrandLetterBean> c)
    {
        C = c;
    }

    public List<RxBrandLetterBean> getD()
    {
        return D;
    }

    public void setD(List<RxBrandLetterBean> d)
    {
        D = d;
    }

    public List<RxBrandLetterBean> getE()
    {
        return E;
    }

    public void setE(List<RxBrandLetterBean> e)
    {
        E = e;
    }

    public List<RxBrandLetterBean> getF()
    {
        return F;
    }

    public void setF(List<RxBrandLetterBean> f)
    {
        F = f;
    }

    public List<RxBrandLetterBean> getG()
    {
        return G;
    }

    public void setG(List<RxBrandLetterBean> g)
    {
        G = g;
    }

    public List<RxBrandLetterBean> getH()
    {
        return H;
    }

    public void setH(List<RxBrandLetterBean> h)
    {
        H = h;
    }

    public List<RxBrandLetterBean> getI()
    {
        return I;
    }

    public void setI(List<RxBrandLetterBean> i)
    {
        I = i;
    }

    public List<RxBrandLetterBean> getJ()
    {
        return J;
    }

    public void setJ(List<RxBrandLetterBean> j)
    {
        J = j;
    }

    public List<RxBrandLetterBean> getK()
    {
        return K;
    }

    public void setK(List<RxBrandLetterBean> k)
    {
        K = k;
    }

    public List<RxBrandLetterBean> getL()
    {
        return L;
    }

    public void setL(List<RxBrandLetterBean> l)
    {
        L = l;
    }

    public List<RxBrandLetterBean> getM()
    {
        return M;
    }

    public void setM(List<RxBrandLetterBean> m)
    {
        M = m;
    }

    public List<RxBrandLetterBean> getN()
    {
        return N;
    }

    public void setN(List<RxBrandLetterBean> n)
    {
        N = n;
    }

    public List<RxBrandLetterBean> getO()
    {
        return O;
    }

    public void setO(List<RxBrandLetterBean> o)
    {
        O = o;
    }

    public List<RxBrandLetterBean> getP()
    {
        return P;
    }

    public void setP(List<RxBrandLetterBean> p)
    {
        P = p;
    }

    public List<RxBrandLetterBean> getQ()
    {
        return Q;
    }

    public void setQ(List<RxBrandLetterBean> q)
    {
        Q = q;
    }

    public List<RxBrandLetterBean> getR()
    {
        return R;
    }

    public void setR(List<RxBrandLetterBean> r)
    {
        R = r;
    }

    public List<RxBrandLetterBean> getS()
    {
        return S;
    }

    public void setS(List<RxBrandLetterBean> s)
    {
        S = s;
    }

    public List<RxBrandLetterBean> getT()
    {
        return T;
    }

    public void setT(List<RxBrandLetterBean> t)
    {
        T = t;
    }

    public List<RxBrandLetterBean> getU()
    {
        return U;
    }

    public void setU(List<RxBrandLetterBean> u)
    {
        U = u;
    }

    public List<RxBrandLetterBean> getV()
    {
        return V;
    }

    public void setV(List<RxBrandLetterBean> v)
    {
        V = v;
    }

    public List<RxBrandLetterBean> getW()
    {
        return W;
    }

    public void setW(List<RxBrandLetterBean> w)
    {
        W = w;
    }

    public List<RxBrandLetterBean> getX()
    {
        return X;
    }

    public void setX(List<RxBrandLetterBean> x)
    {
        X = x;
    }

    public List<RxBrandLetterBean> getY()
    {
        return Y;
    }

    public void setY(List<RxBrandLetterBean> y)
    {
        Y = y;
    }

    /**
     * Z is the last list, so a key outside A to Z, such as a digit, has no list of its own here.
     */
    public List<RxBrandLetterBean> getZ()
    {
        return Z;
    }

    public void setZ(List<RxBrandLetterBean> z)
    {
        Z = z;
    }


}
