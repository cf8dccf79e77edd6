/*
 * Holds one scan's duplicate-file groups, one map per file extension, each mapping a Long from
 * getDuplicateGroups to a list of Files. Every field starts null and changes only through its
 * setter. During a scan, each CategoryScanner thread sets its own subset of fields on a single
 * shared instance, which is then placed in DuplicateResultsHolder. Being Serializable, the
 * instance and its HashMap, ArrayList and File contents can be written through Java serialization.
 */
package nox.allfileremover.models;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DuplicateResults implements Serializable {
    /**
     * The apk, zip and vcf maps are each filled by a single-category branch that passes the
     * category name itself to getDuplicateGroups, not an extension.
     */
    private HashMap<Long, ArrayList<File>> apk;

    private HashMap<Long, ArrayList<File>> zip;

    private HashMap<Long, ArrayList<File>> vcf;

    /**
     * The seven audio maps, mp3 through flac, are all filled by the "Audios" branch, one lookup
     * per extension.
     */
    private HashMap<Long, ArrayList<File>> mp3;

    private HashMap<Long, ArrayList<File>> aac;

    private HashMap<Long, ArrayList<File>> amr;

    private HashMap<Long, ArrayList<File>> m4a;

    private HashMap<Long, ArrayList<File>> ogg;

    private HashMap<Long, ArrayList<File>> wav;

    private HashMap<Long, ArrayList<File>> flac;

    /**
     * The leading underscore is needed because a Java identifier cannot begin with the digit in
     * "3gp"; the field holds the "3gp" lookup.
     */
    private HashMap<Long, ArrayList<File>> _3gp;

    private HashMap<Long, ArrayList<File>> mp4;

    private HashMap<Long, ArrayList<File>> mkv;

    private HashMap<Long, ArrayList<File>> webm;

    /**
     * The five image maps, jpg through gif, are filled by the "Images" branch; jpg and jpeg are
     * looked up separately, so their groups stay apart.
     */
    private HashMap<Long, ArrayList<File>> jpg;

    private HashMap<Long, ArrayList<File>> jpeg;

    private HashMap<Long, ArrayList<File>> png;

    private HashMap<Long, ArrayList<File>> bmp;

    private HashMap<Long, ArrayList<File>> gif;

    /**
     * The seven document maps, doc through xlsx, are filled by the "Documents" branch.
     */
    private HashMap<Long, ArrayList<File>> doc;

    private HashMap<Long, ArrayList<File>> docx;

    private HashMap<Long, ArrayList<File>> html;

    private HashMap<Long, ArrayList<File>> pdf;

    private HashMap<Long, ArrayList<File>> txt;

    private HashMap<Long, ArrayList<File>> xml;

    private HashMap<Long, ArrayList<File>> xlsx;

    /**
     * The js, css, dat, cache, nomedia and emptyshow maps are filled only by the "Others" branch.
     */
    private HashMap<Long, ArrayList<File>> js;

    private HashMap<Long, ArrayList<File>> css;

    private HashMap<Long, ArrayList<File>> dat;

    private HashMap<Long, ArrayList<File>> cache;

    private HashMap<Long, ArrayList<File>> nomedia;

    private HashMap<Long, ArrayList<File>> emptyshow;

    /**
     * Returns null when the apk lookup did not run or when getDuplicateGroups itself returned
     * null; callers must handle both cases the same way.
     */
    public HashMap<Long, ArrayList<File>> getApk() {
        return apk;
    }

    /**
     * Like every setter here, this stores the given reference as is, so the caller and any later
     * getter share and can modify the same map.
     */
    public void setApk(HashMap<Long, ArrayList<File>> apk) {
        this.apk = apk;
    }

    public HashMap<Long, ArrayList<File>> getZip() {
        return zip;
    }

    public void setZip(HashMap<Long, ArrayList<File>> zip) {
        this.zip = zip;
    }

    public HashMap<Long, ArrayList<File>> getVcf() {
        return vcf;
    }

    public void setVcf(HashMap<Long, ArrayList<File>> vcf) {
        this.vcf = vcf;
    }

    public HashMap<Long, ArrayList<File>> getMp3() {
        return mp3;
    }

    public void setMp3(HashMap<Long, ArrayList<File>> mp3) {
        this.mp3 = mp3;
    }

    public HashMap<Long, ArrayList<File>> getAac() {
        return aac;
    }

    public void setAac(HashMap<Long, ArrayList<File>> aac) {
        this.aac = aac;
    }

    public HashMap<Long, ArrayList<File>> getAmr() {
        return amr;
    }

    public void setAmr(HashMap<Long, ArrayList<File>> amr) {
        this.amr = amr;
    }

    public HashMap<Long, ArrayList<File>> getM4a() {
        return m4a;
    }

    public void setM4a(HashMap<Long, ArrayList<File>> m4a) {
        this.m4a = m4a;
    }

    public HashMap<Long, ArrayList<File>> getOgg() {
        return ogg;
    }

    public void setOgg(HashMap<Long, ArrayList<File>> ogg) {
        this.ogg = ogg;
    }

    public HashMap<Long, ArrayList<File>> getWav() {
        return wav;
    }

    public void setWav(HashMap<Long, ArrayList<File>> wav) {
        this.wav = wav;
    }

    public HashMap<Long, ArrayList<File>> getFlac() {
        return flac;
    }

    public void setFlac(HashMap<Long, ArrayList<File>> flac) {
        this.flac = flac;
    }

    /**
     * Returns the "3gp" groups; its accessor names carry the same underscore as the field.
     */
    public HashMap<Long, ArrayList<File>> get_3gp() {
        return _3gp;
    }

    /**
     * Set by the "Videos" branch along with mp4, mkv and webm.
     */
    public void set_3gp(HashMap<Long, ArrayList<File>> _3gp) {
        this._3gp = _3gp;
    }

    public HashMap<Long, ArrayList<File>> getMp4() {
        return mp4;
    }

    public void setMp4(HashMap<Long, ArrayList<File>> mp4) {
        this.mp4 = mp4;
    }

    public HashMap<Long, ArrayList<File>> getMkv() {
        return mkv;
    }

    public void setMkv(HashMap<Long, ArrayList<File>> mkv) {
        this.mkv = mkv;
    }

    public HashMap<Long, ArrayList<File>> getWebm() {
        return webm;
    }

    public void setWebm(HashMap<Long, ArrayList<File>> webm) {
        this.webm = webm;
    }

    public HashMap<Long, ArrayList<File>> getJpg() {
        return jpg;
    }

    public void setJpg(HashMap<Long, ArrayList<File>> jpg) {
        this.jpg = jpg;
    }

    public HashMap<Long, ArrayList<File>> getJpeg() {
        return jpeg;
    }

    public void setJpeg(HashMap<Long, ArrayList<File>> jpeg) {
        this.jpeg = jpeg;
    }

    public HashMap<Long, ArrayList<File>> getPng() {
        return png;
    }

    public void setPng(HashMap<Long, ArrayList<File>> png) {
        this.png = png;
    }

    public HashMap<Long, ArrayList<File>> getBmp() {
        return bmp;
    }

    public void setBmp(HashMap<Long, ArrayList<File>> bmp) {
        this.bmp = bmp;
    }

    public HashMap<Long, ArrayList<File>> getGif() {
        return gif;
    }

    public void setGif(HashMap<Long, ArrayList<File>> gif) {
        this.gif = gif;
    }

    public HashMap<Long, ArrayList<File>> getDoc() {
        return doc;
    }

    public void setDoc(HashMap<Long, ArrayList<File>> doc) {
        this.doc = doc;
    }

    public HashMap<Long, ArrayList<File>> getDocx() {
        return docx;
    }

    public void setDocx(HashMap<Long, ArrayList<File>> docx) {
        this.docx = docx;
    }

    public HashMap<Long, ArrayList<File>> getHtml() {
        return html;
    }

    public void setHtml(HashMap<Long, ArrayList<File>> html) {
        this.html = html;
    }

    public HashMap<Long, ArrayList<File>> getPdf() {
        return pdf;
    }

    public void setPdf(HashMap<Long, ArrayList<File>> pdf) {
        this.pdf = pdf;
    }

    public HashMap<Long, ArrayList<File>> getTxt() {
        return txt;
    }

    public void setTxt(HashMap<Long, ArrayList<File>> txt) {
        this.txt = txt;
    }

    public HashMap<Long, ArrayList<File>> getXml() {
        return xml;
    }

    public void setXml(HashMap<Long, ArrayList<File>> xml) {
        this.xml = xml;
    }

    public HashMap<Long, ArrayList<File>> getXlsx() {
        return xlsx;
    }

    public void setXlsx(HashMap<Long, ArrayList<File>> xlsx) {
        this.xlsx = xlsx;
    }

    public HashMap<Long, ArrayList<File>> getJs() {
        return js;
    }

    public void setJs(HashMap<Long, ArrayList<File>> js) {
        this.js = js;
    }

    public HashMap<Long, ArrayList<File>> getCss() {
        return css;
    }

    public void setCss(HashMap<Long, ArrayList<File>> css) {
        this.css = css;
    }

    public HashMap<Long, ArrayList<File>> getDat() {
        return dat;
    }

    public void setDat(HashMap<Long, ArrayList<File>> dat) {
        this.dat = dat;
    }

    public HashMap<Long, ArrayList<File>> getCache() {
        return cache;
    }

    public void setCache(HashMap<Long, ArrayList<File>> cache) {
        this.cache = cache;
    }

    public HashMap<Long, ArrayList<File>> getNomedia() {
        return nomedia;
    }

    public void setNomedia(HashMap<Long, ArrayList<File>> nomedia) {
        this.nomedia = nomedia;
    }

    /**
     * Like every getter here, this returns the stored map itself, so changes made through the
     * returned map are seen by every other holder of this instance.
     */
    public HashMap<Long, ArrayList<File>> getEmptyshow() {
        return emptyshow;
    }

    public void setEmptyshow(HashMap<Long, ArrayList<File>> emptyshow) {
        this.emptyshow = emptyshow;
    }
}
