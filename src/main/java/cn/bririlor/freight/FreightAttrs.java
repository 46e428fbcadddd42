package cn.bririlor.freight;

public final class FreightAttrs
{
	public static final int[] attrs = { 2130771968 };
}
