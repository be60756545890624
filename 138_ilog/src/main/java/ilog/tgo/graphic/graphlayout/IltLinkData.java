package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;
import ilog.views.graphlayout.IlvGraphModel;
import java.util.ArrayList;

public class IltLinkData extends ilog.tgo.graphic.graphlayout.IltNodeOrLinkData {

    public Object linkShape;

    public Object fromData;

    public Object toData;

    public float width;

    public Object shape;

    public boolean isSelfLink() {
        return false;
    }

    public boolean isSameSideLoop() {
        return false;
    }

    public Object source;

    public void fillEndPoints(Object object11, IltNodeSide iltNodeSide2, IlvPoint[] points3) {
    }

    public int getOtherEndSide(Object object11, IltNodeSide iltNodeSide2) {
        return 0;
    }

    public IlvPoint getPoint(Object object11, IltNodeSide iltNodeSide2, int n3) {
        return null;
    }

    public IltNodeSide[] fromSides;

    public IltNodeSide[] toSides;

    public Object fromNode;

    public Object toNode;

    public float offset;

    public int getEndSide(Object object11, IltNodeSide iltNodeSide2) {
        return 0;
    }

    public Object fromNodeData;

    public Object toNodeData;

    public boolean isBundled() {
        return false;
    }

    public boolean isExcluded() {
        return false;
    }

    public void setRank(int n1) {
    }

    public ArrayList crossingList;

    public void setBundled(boolean flag1) {
    }

    public void addCrossing(IltLinkData iltLinkData1, float d2, boolean flag3) {
    }

    public IltLinkData() {
    }

    public IltLinkData(IlvGraphModel graphModel1, IltShortLinkLayout iltShortLinkLayout2, Object object13, Object object14, IltNodeSide iltNodeSide5, IltNodeSide iltNodeSide6, IltNodeSide iltNodeSide7, IltNodeSide iltNodeSide8, boolean flag9, boolean flag10, boolean flag11) {
    }

    public void refresh(IlvGraphModel graphModel1, IltShortLinkLayout iltShortLinkLayout2, Object object13, Object object14, IltNodeSide iltNodeSide5, IltNodeSide iltNodeSide6, IltNodeSide iltNodeSide7, IltNodeSide iltNodeSide8, boolean flag9, boolean flag10, boolean flag11) {
    }

    public ArrayList getBundledLinks() {
        return null;
    }

    public void updateBundle(IltLinkData iltLinkData1) {
    }

    public float savedOffset;

    public Object altOffset;

    public int getRank() {
        return 0;
    }

    public float getBundleSize() {
        return 0f;
    }

    public void refreshCoordinates(float d1, boolean flag2, boolean flag3) {
    }

    public IlvPoint getPoint(Object object11, Object object12, int n3) {
        return null;
    }

    public IlvPoint getEndPosition(Object object11, IltNodeSide iltNodeSide2, int n3) {
        return null;
    }
}
