/*
 * Builds lines with small integer direction pairs, either approximating a real direction by
 * continued fractions or placing a bevel line between two lines; the constructor stores the
 * direction divided by ico.g.
 */
package ilog.tgo.grprim.internal;

import ilog.tgo.util.internal.M;

public class IltRationalLine extends IltLine
{

	public int ia, ib;
	public M.GcdCofactors ico;

	public IltRationalLine(double normalX, double normalY, double offset, int directionX, int directionY)
	{
		super(normalX, normalY, offset);
		ico = M.extendedGcd(directionX, directionY);
		// A g of 0 throws Error.
		if (ico.g != 1)
		{
			if (ico.g == 0)
				throw new Error("IltRationalLine without direction");
			directionX /= ico.g;
			directionY /= ico.g;
		}
		this.ia = directionX;
		this.ib = directionY;
	}

	/**
	 * Returns the line through (orgX, orgY) whose integer coefficients approximate (dirX, dirY),
	 * each coefficient having a magnitude of at most 256.
	 */
	public static IltRationalLine SlightlyRotated(double dirX, double dirY, double orgX, double orgY)
	{
		boolean isXNeg = false;
		boolean isYNeg = false;
		if (dirX < 0.0d)
		{
			dirX = -dirX;
			isXNeg = true;
		}
		if (dirY < 0.0d)
		{
			dirY = -dirY;
			isYNeg = true;
		}
		// After this swap f = dirX / dirY lies in [0, 1].
		boolean ycxc = false;
		if (dirX > dirY)
		{
			double tmp = dirX;
			dirX = dirY;
			dirY = tmp;
			ycxc = true;
		}
		if (dirY == 0)
			throw new Error("SlightlyRotated without direction");

		// a0 / b0 is the current continued-fraction convergent of dirX / dirY,
		// a1 / b1 the previous one
		int b0 = 0;
		int b1 = 1;
		int a0 = 1;
		int a1 = 0;

		double f = dirX / dirY;
		int d = 0;

		// Example: dirX 1, dirY 3: f = 1/3, d = 0 gives a0/b0 = 0/1; then f = 3, d = 3 gives 1/3,
		// and f == d ends the loop.
		while (true)
		{
			d = (int)Math.floor(f);
			if (d > 256)
				break;
			int na = d * a0 + a1;
			int nb = d * b0 + b1;
			if (na > 256 || nb > 256)
				break;
			a1 = a0;
			a0 = na;
			b1 = b0;
			b0 = nb;
			if (f == d)
				break;
			f = 1 / (f - d);
		}

		if (ycxc)
		{
			int tmp = b0;
			b0 = a0;
			a0 = tmp;
		}
		if (isYNeg)
			b0 = -b0;
		if (isXNeg)
			a0 = -a0;
		// This offset puts (orgX, orgY) on a0 * x + b0 * y = offset.
		return new IltRationalLine(a0, b0, a0 * orgX + b0 * orgY, a0, b0);
	}

	/**
	 * Returns null when the normals cancel or the lines are parallel; otherwise solves both normal
	 * · point = offset equations by Cramer's rule and shifts that point by w / 2 times the
	 * unnormalized normal sum.
	 */
	public static IltRationalLine RationalBevelBoundary(IltLine lLn, IltLine rLn, double w, boolean maxLimit)
	{
		double x = lLn.normalX + rLn.normalX;
		double y = lLn.normalY + rLn.normalY;
		if (x != 0 || y != 0)
		{
			double div = lLn.normalX * rLn.normalY - rLn.normalX * lLn.normalY;
			if (div != 0)
			{
				double origingX = (lLn.offset * rLn.normalY - rLn.offset * lLn.normalY) / div;
				double origingY = (lLn.normalX * rLn.offset - rLn.normalX * lLn.offset) / div;
				if (!maxLimit)
					return SlightlyRotated(x, y, origingX - x * w * 0.5, origingY - y * w * 0.5);
				else
					return SlightlyRotated(-x, -y, origingX + x * w * 0.5, origingY + y * w * 0.5);
			}
		}
		return null;
	}

}
