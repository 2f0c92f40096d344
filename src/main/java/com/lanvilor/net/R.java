package com.lanvilor.net;

public final class R {
   public static final class color {
	    public static final int colorAccent = 0x7f06003f;

		    private color() {}
	  }

	 public static final class id {
		    public static final int dialog_view = 0x7f0900fd;
		    public static final int progressBar = 0x7f09025e;
		    public static final int tipTextView = 0x7f090314;

			    private id() {}
			  }

	 public static final class layout {
		    public static final int load_view = 0x7f0c008a;

			    private layout() {}
			  }

	 }
