(ns jac.responder)

(defn -wow [text]
  (println "wow" text))

(defn -foo [text]
  (println "foo" text))

(defn -main
  "The first argument names the response; each further argument gets it, one line each."
  [& args]
  (if-let [respond ({"wow" -wow "foo" -foo} (first args))]
    (run! respond (rest args))
    (binding [*out* *err*]
      (println "usage: responder wow|foo TEXT..."))))
