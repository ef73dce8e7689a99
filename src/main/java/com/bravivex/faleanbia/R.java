package com.bravivex.faleanbia;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bgshow=0x7f020001;
        public static final int btnre=0x7f020002;
        public static final int btnshow=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int m1=0x7f020005;
        public static final int m2=0x7f020006;
        public static final int m3=0x7f020007;
        public static final int other0=0x7f020008;
        public static final int other1=0x7f020009;
        public static final int other2=0x7f02000a;
        public static final int other3=0x7f02000b;
        public static final int other4=0x7f02000c;
        public static final int other5=0x7f02000d;
        public static final int transbg=0x7f02000e;
        public static final int widget=0x7f02000f;
    }
    public static final class id {
        public static final int ScrollView01=0x7f070004;
        public static final int ad=0x7f070006;
        public static final int btnfal=0x7f07000b;
        public static final int btnno=0x7f070014;
        public static final int btnre=0x7f070007;
        public static final int btnwidfal=0x7f070015;
        public static final int btnyes=0x7f070013;
        public static final int img0=0x7f07000c;
        public static final int img1=0x7f07000d;
        public static final int img2=0x7f07000e;
        public static final int img3=0x7f07000f;
        public static final int img4=0x7f070010;
        public static final int img5=0x7f070011;
        public static final int imgexit=0x7f07000a;
        public static final int imgother=0x7f070008;
        public static final int imgshare=0x7f070009;
        public static final int linminus=0x7f070001;
        public static final int linplus=0x7f070000;
        public static final int linshare=0x7f070002;
        public static final int txtfal=0x7f070003;
        public static final int txtmani=0x7f070005;
        public static final int txttext=0x7f070012;
    }
    public static final class layout {
        public static final int fal=0x7f030000;
        public static final int main=0x7f030001;
        public static final int nonotif=0x7f030002;
        public static final int other=0x7f030003;
        public static final int questiondialog=0x7f030004;
        public static final int w=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int MyDialogTheme=0x7f060000;
    }
    public static final class xml {
        public static final int widget=0x7f040000;
    }
}
