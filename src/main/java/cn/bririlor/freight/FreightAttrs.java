package cn.bririlor.freight;

public final class FreightAttrs
{
	public static final int[] attrs = { R.attr.degree };
}
